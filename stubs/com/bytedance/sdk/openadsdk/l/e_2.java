// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.l.e_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.l;

public class e_2 {
    public static boolean a() {
        return true;
    }
}
