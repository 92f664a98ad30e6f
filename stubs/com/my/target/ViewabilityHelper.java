// Stand-in for myTarget SDK internal com.my.target.ViewabilityHelper (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import ads.MediaBanner;
import ads.NativeBanner;

/**
 * create ignores all but type; attachView keeps the view weakly.
 */
public class ViewabilityHelper extends q1_2 {
    public final int type;
    public WeakReference<View> viewRef;

    public ViewabilityHelper(int type) {
        this.type = type;
    }

    public static ViewabilityHelper create(NativeBanner banner, int type, MediaBanner media, Context context) {
        return new ViewabilityHelper(type);
    }

    public void attachView(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void stop() {
        viewRef = null;
    }
}
