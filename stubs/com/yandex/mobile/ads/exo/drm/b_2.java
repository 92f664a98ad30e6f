// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.exo.drm.b_2 (not served): only the members called.
package com.yandex.mobile.ads.exo.drm;

import com.yandex.mobile.ads.impl.gk_2;

public class b_2 {
    public interface c_2 {
        void a(gk_2 event);
    }

    public static void b(c_2 listener, gk_2 event) {
        listener.a(event);
    }
}
