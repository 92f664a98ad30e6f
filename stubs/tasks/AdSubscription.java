// Stand-in for Pangle SDK internal tasks.AdSubscription (not served): only the members called.
package tasks;

import model.AdItem;

public class AdSubscription implements AdHandler {
    public final AdItem adItem;
    public final String tag;

    public AdSubscription(AdItem adItem, String tag) {
        this.adItem = adItem;
        this.tag = tag;
    }

    @Override
    public void trigger() {
    }
}
