// Stand-in for Pangle SDK class com.bytedance.sdk.openadsdk.api.nativeAd.PAGMediaView (not served): only the members called.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGMediaView extends FrameLayout {
    public PAGMediaView(Context context) {
        super(context);
    }
}
