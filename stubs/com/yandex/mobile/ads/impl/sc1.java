// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.sc1 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

public class sc1 {
    public interface b_2 {
        void a(String message);
    }
}
