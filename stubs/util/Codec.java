// Stand-in for Pangle SDK internal util.Codec (not served): only the members called.
package util;

import android.util.Base64;

public class Codec {
    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }
}
