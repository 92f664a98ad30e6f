// Stand-in for myTarget SDK internal ads.SlotItem (not served): only the members called.
package ads;

import media.ImageHolder;

public class SlotItem {
    public ImageHolder icon;
}
