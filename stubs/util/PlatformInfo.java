// Stand-in for Pangle SDK internal util.PlatformInfo (not served): only the members called.
package util;

import android.os.Build;

public class PlatformInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
