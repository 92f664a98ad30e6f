// Stand-in for myTarget SDK internal ads.Logger (not served): only the members called.
package ads;

import android.util.Log;

public final class Logger {
    public static void debug(String message) {
        Log.d("MyTarget", message);
    }
}
