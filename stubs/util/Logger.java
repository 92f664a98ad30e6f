// Stand-in for Pangle SDK internal util.Logger (not served): only the members called.
package util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debugJoin(String tag, String first, long value, String last) {
        Log.d(tag, first + value + last);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
