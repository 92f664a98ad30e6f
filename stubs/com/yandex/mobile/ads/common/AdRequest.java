// Stand-in for Yandex Mobile Ads public API (not served): only the members the app calls; no network.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
