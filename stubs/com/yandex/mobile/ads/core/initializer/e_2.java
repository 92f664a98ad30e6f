// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.core.initializer.e_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.core.initializer;

import com.yandex.mobile.ads.impl.qc0;

public class e_2 {
    public static void a(e_2 initializer, b_2 listener, qc0 handler) {
    }

    public interface b_2 {
    }
}
