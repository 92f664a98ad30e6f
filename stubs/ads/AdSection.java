// Stand-in for myTarget SDK internal ads.AdSection (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.List;

import media.ImageHolder;

public class AdSection extends CardItem {
    public final List<BannerItem> banners = new ArrayList<>();
    public ImageHolder image;

    public AdSection() {
        super(0);
    }
}
