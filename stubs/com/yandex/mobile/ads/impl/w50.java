// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.w50 (bundled ExoPlayer extractor, not served): no member is called.
package com.yandex.mobile.ads.impl;

public interface w50 {
}
