// Stand-in for myTarget SDK internal ads.DualListHolder (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.List;

import media.ImageHolder;

public class DualListHolder extends InterstitialAd2 {
    public final List<ImageHolder> primaryItems = new ArrayList<>();
    public final List<ImageHolder> secondaryItems = new ArrayList<>();
    public ImageHolder primary;
    public ImageHolder secondary;
}
