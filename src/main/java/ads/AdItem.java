/*
 * Holds the fields shared by every banner: texts, images, size, behaviour flags and URLs, plus an
 * AdContainer of statistics items. Most text fields start as empty strings, while title, ctaText,
 * domain, skipLabel, the icon and image, and the uninitialized URLs start as null. getButtonText
 * derives a label when none was supplied.
 */
package ads;

import app.core.AppTaskHolder;

import media.ImageHolder;

/**
 * Common parameters of a single banner
 **/
public abstract class AdItem extends com.my.target.o1_2 {

    public final AdContainer adSlots = new AdContainer();
    public final VolumeLevels stats = new VolumeLevels();

    public String domain;
    public String analyticsUrl;
    public TouchConfig placement = TouchConfig.DEFAULT;
    public com.my.target.o1_2 companionBanner;
    public String trackingUrl;
    public AppTaskHolder videoBanner;
    public int timeout;
    public int width, height;
    public float ratio;
    public String skipLabel;

    public String bannerId = "";
    public String tag = "";
    public String packageName = "";
    public String appName = "";
    public String description = "";
    public String category = "";
    public String subtitle = "";
    public ImageHolder icon;
    public String title;
    /**
     * getButtonText treats only "store" specially, so this default yields "Visit".
     */
    public String adType = "web";
    public String ageRestrictions = "";
    public float rating;
    public String ctaText;
    public boolean hasVideo = false;
    public boolean autoPlay = false;
    public boolean hasEndCard = false;
    public ImageHolder image;
    public String mediaUrl = "";
    public String clickUrlValue = "";
    public boolean visible = true;

    /**
     * Returns the text label of of the banner's main button.
     **/
    public String getButtonText() {
        // Any non-null ctaText wins, even an empty one. When it is null, adType "store" gives
        // "Install" and every other adType gives "Visit".
        String buttonText = this.ctaText;
        if (buttonText == null) {
            if ("store".equals(adType)) {
                buttonText = "Install";
            } else {
                buttonText = "Visit";
            }
        }
        return buttonText;
    }

    /**
     * Returns the banner's height.
     **/
    public int getHeight() {
        return height;
    }

    /**
     * Returns the banner's width.
     **/
    public int getWidth() {
        return width;
    }
}
