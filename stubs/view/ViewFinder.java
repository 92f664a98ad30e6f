// Stand-in for Pangle SDK internal view.ViewFinder (network state helper) (not served): only the members called.
package view;

import android.content.Context;

public class ViewFinder {
    public static int getType(Context context) {
        return 0;
    }

    public static boolean isActive(Context context) {
        return false;
    }
}
