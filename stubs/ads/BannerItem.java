// Stand-in for myTarget SDK internal ads.BannerItem (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.List;

import media.ImageHolder;

public class BannerItem extends AdItem {
    public HtmlBanner htmlBanner;
    public ImageHolder endCard;
    public final List<ExtendedAdItem> carouselItems = new ArrayList<>();

    public List<ExtendedAdItem> getCarouselItems() {
        return carouselItems;
    }
}
