// Stand-in for Flurry's internal logger (not served), under the name the app uses: only the members called.
package app.sdk;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {}

    public static void log(int level, String tag, String message) {
        Log.println(Math.max(Log.VERBOSE, level), tag, message);
    }
}
