// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.dislike.a_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
