// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.z50 (bundled ExoPlayer extractors factory, not served): only the members called.
package com.yandex.mobile.ads.impl;

public interface z50 {
    w50[] a();
}
