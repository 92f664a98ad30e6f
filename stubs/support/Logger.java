// Stand-in for Pangle SDK internal support.Logger (not served): only the members called.
package support;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Pangle", message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }
}
