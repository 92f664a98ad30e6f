// Stand-in for Pangle SDK class com.bytedance.sdk.openadsdk.api.nativeAd.PAGVideoMediaView (not served): only the members called.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;

public class PAGVideoMediaView extends PAGMediaView {
    public final Object listener;

    public PAGVideoMediaView(Context context, View videoView, Object listener) {
        super(context);
        this.listener = listener;
        addView(videoView, -1, -1);
    }
}
