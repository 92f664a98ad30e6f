/*
 * Abstract base for interstitial-style ad items: auto-play and skipping default to on, and
 * placement starts at TouchConfig.DEFAULT.
 */
package ads;

import media.ImageHolder;

public abstract class InterstitialAd2 extends AdItem {
    public boolean autoPlay2 = true;
    public float durationSeconds;
    public ImageHolder mainImage;
    public boolean skippable = true;

    public InterstitialAd2() {
        this.placement = TouchConfig.DEFAULT;
    }
}
