// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.jm (not served or not public): only the members app.router.MultiCallback calls.
package com.yandex.mobile.ads.impl;

public class jm {
}
