// Stand-in for Pangle SDK interface com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData (not served): only the members implemented.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    String getTitle();

    String getDescription();

    String getButtonText();

    PAGImageItem getIcon();

    PAGMediaView getMediaView();

    View getAdLogoView();
}
