// Stand-in for myTarget SDK internal ads.NativeBanner (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.List;

import media.ImageHolder;

public class NativeBanner extends AdItem {
    public final List<ExtendedAdItem> cards = new ArrayList<>();
    public String id;
    public PromoBanner promoBanner;
    public Object layoutConfig;
    public Object viewability;
    public MediaBanner mediaBanner;
    public NamedItem endCard;
    public String endCardText;
    public ImageHolder endCardImage;

    public List<ExtendedAdItem> getCards() {
        return cards;
    }
}
