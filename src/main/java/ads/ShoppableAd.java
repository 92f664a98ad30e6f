/*
 * Ad item whose constructor only sets the ad type to shoppable.
 */
package ads;

public class ShoppableAd extends AdItem {
    public ShoppableAd(String urlPattern, long value) {
        this.adType = "shoppable";
    }
}
