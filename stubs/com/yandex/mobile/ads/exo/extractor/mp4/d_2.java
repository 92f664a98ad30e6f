// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.exo.extractor.mp4.d_2 (bundled MP4 extractor, not served): only the members called.
package com.yandex.mobile.ads.exo.extractor.mp4;

import com.yandex.mobile.ads.impl.w50;

public final class d_2 implements w50 {
    public static w50[] d() {
        return new w50[]{new d_2()};
    }
}
