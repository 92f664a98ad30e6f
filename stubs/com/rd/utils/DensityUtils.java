// Stand-in for PageIndicatorView internal com.rd.utils.DensityUtils (not served): only the members called.
package com.rd.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
