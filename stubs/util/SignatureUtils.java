// Stand-in for Pangle SDK internal util.SignatureUtils (not served): only the members called.
package util;

import android.content.Context;

public class SignatureUtils {
    public static String getAppSha1(Context context) {
        return null;
    }
}
