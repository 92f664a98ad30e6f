// Stand-in for Pangle SDK internal loader.AdLoader (not served): only the members called.
package loader;

import android.content.Context;

import model.AdItem;
import tasks.AdHandler;
import tasks.AdSubscription;

public class AdLoader {
    public static AdHandler create(Context context, AdItem adItem, String tag) {
        return new AdSubscription(adItem, tag);
    }
}
