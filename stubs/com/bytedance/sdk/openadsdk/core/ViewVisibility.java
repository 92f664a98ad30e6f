// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.a0_2 (the visible share of a view; obfuscated, named here by its use) (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.view.View;

public class ViewVisibility {
    public static float getVisibleRatio(View view) {
        return view.isShown() ? 1.0f : 0.0f;
    }
}
