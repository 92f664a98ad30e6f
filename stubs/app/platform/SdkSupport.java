// Stand-in for Flurry's platform check (not served), under the name the app uses: only the members called.
package app.platform;

import android.os.Build;

public final class SdkSupport {
    private SdkSupport() {}

    /** Flurry runs on API 16 and up. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
