// Stand-in for Yandex Mobile Ads internal com.yandex.mobile.ads.impl.h00 (not served): only the members called.
package com.yandex.mobile.ads.impl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class h00 {
    /** A touch outside the popup closes it. */
    public static boolean b(PopupWindow popup, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
