// Stand-in for PageIndicatorView internal com.rd.utils.DensityUtils (mis-packaged as com.google.common.collect.DimensionUtils) (not served): only the members called.
package com.google.common.collect;

import android.content.res.Resources;

public class DimensionUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
