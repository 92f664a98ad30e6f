// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.z51 (not served): only the members called.
package com.yandex.mobile.ads.impl;

import android.app.Dialog;
import android.view.View;

public class z51 {
    public static void g(z51 owner, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
