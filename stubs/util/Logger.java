// Stand-in for Pangle SDK internal util.Logger (not served): only the members called.
package util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
