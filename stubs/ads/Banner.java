// Stand-in for myTarget SDK internal ads.Banner (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.List;

import app.core.AppTaskHolder;
import media.ImageHolder;

public class Banner extends InterstitialAd2 {
    public VastAd vastAd;
    public AdSection adSection;
    public boolean contentRequired;
    public ImageHolder extraImage;
    public final Info info = new Info();
    public final List<SlotItem> slots = new ArrayList<>();
    public InterstitialAd2 nextAd;
    public AppTaskHolder layout;

    public static class Info {
        public ImageHolder image;
    }
}
