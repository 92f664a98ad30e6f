// Stand-in for Pangle SDK internal util.ResourceHelper (not served): only the members called.
package util;

import android.content.Context;

public class ResourceHelper {
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
