// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.exo.m_2 (bundled player, not served): only the members called.
package com.yandex.mobile.ads.exo;

public final class m_2 {
    public interface a_2 {
        void onSeekProcessed();
    }
}
