// Stand-in for Pangle SDK internal support.ResourceLookup (not served): only the members called.
package support;

import android.content.Context;

public class ResourceLookup {
    public static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
