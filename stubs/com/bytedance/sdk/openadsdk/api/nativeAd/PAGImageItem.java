// Stand-in for Pangle SDK class com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem (not served): only the members called.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGImageItem {
    private final int height;
    private final int width;
    private final String imageUrl;
    private final float duration;

    public PAGImageItem(int height, int width, String imageUrl, float duration) {
        this.height = height;
        this.width = width;
        this.imageUrl = imageUrl;
        this.duration = duration;
    }
}
