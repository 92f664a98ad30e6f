// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.bc_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

import java.util.Map;

public interface bc_2 {
    Map a_6();
}
