// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.a0_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.view.View;

public class a0_2 {
    public static float a(View view) {
        return view.isShown() ? 1.0f : 0.0f;
    }
}
