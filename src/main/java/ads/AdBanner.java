/*
 * Ad data holder extending InterstitialAd2 with a ratio2 value and link text.
 */
package ads;

public class AdBanner extends InterstitialAd2 {

    public float ratio2;

    public String linkText;
}
