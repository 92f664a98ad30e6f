// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.sc0 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

public class sc0 {
    public interface a_2 {
        void a(qc0 handler);
    }
}
