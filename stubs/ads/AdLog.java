// Stand-in for myTarget SDK internal ads.AdLog (not served): only the members called.
package ads;

import android.util.Log;

public final class AdLog {
    public static void debug(String message) {
        Log.d("MyTarget", message);
    }
}
