// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.base.o_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.base;

import com.yandex.mobile.ads.impl.ug1;

public class o_2 {
    public static void b(o_2 loader, ug1 response, String message) {
    }
}
