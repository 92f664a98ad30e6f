// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.in1 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

public interface in1 {
    void a();
}
