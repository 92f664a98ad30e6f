// Stand-in for Pangle SDK internal helpers.ViewFinder (network type helper) (not served): only the members called.
package helpers;

import android.content.Context;

public class ViewFinder {
    public static int getNetworkClass(Context context) {
        return 0;
    }
}
