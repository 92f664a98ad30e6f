// Stand-in for myTarget SDK internal ads.MyTargetLog (not served): only the members called.
package ads;

import android.util.Log;

public final class MyTargetLog {
    public static void debug(String message) {
        Log.d("MyTarget", message);
    }

    public static void error(String message) {
        Log.e("MyTarget", message);
    }
}
