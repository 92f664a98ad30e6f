// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.ni_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

import java.util.Collections;
import java.util.Map;

public class ni_2 {
    public static Map b(ni_2 mediator, ii_2 step) {
        return Collections.emptyMap();
    }
}
