// Stand-in for Pangle SDK internal util.NetworkUtils (not served): only the members called.
package util;

import android.content.Context;

public class NetworkUtils {
    public static boolean isAvailable(Context context) {
        return false;
    }
}
