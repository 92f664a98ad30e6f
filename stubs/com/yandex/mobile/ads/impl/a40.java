// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.a40 (not served): only the members called.
package com.yandex.mobile.ads.impl;

public class a40 {
    public interface a_2 {
        void a(Object data);
    }
}
