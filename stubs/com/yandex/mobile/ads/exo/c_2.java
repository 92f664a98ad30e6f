// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.exo.c_2 (bundled player, not served): only the members called.
package com.yandex.mobile.ads.exo;

public final class c_2 {
    public interface b_2 {
        void a(m_2.a_2 listener);
    }
}
