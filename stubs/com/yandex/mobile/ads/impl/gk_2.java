// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.gk_2 (not served): only the members called.
package com.yandex.mobile.ads.impl;

public class gk_2 {
}
