// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.dz (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

public class dz {
    public static void e(dz owner, jm value) {
    }
}
