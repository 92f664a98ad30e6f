// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.l.d_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.l;

public class d_2 {
    public static String c(int type) {
        return null;
    }

    public static int F() {
        return 0;
    }
}
