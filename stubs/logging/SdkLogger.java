// Stand-in for Crashlytics internal logging.SdkLogger (Logger) (not served): only the members called.
package logging;

import android.util.Log;

public class SdkLogger {
    public static final SdkLogger DEFAULT = new SdkLogger();

    public void logException(String message, Throwable t) {
        Log.e("SdkLogger", message, t);
    }

    public void logDetail(String message) {
        Log.v("SdkLogger", message);
    }

    public void logStatus(String message) {
        Log.d("SdkLogger", message);
    }

    public void logError(String message) {
        Log.e("SdkLogger", message);
    }
}
