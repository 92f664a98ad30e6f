// Stand-in for myTarget SDK internal com.my.target.NativeAdChoicesController (not served): only the members called.
package com.my.target;

import android.view.View;
import android.view.ViewGroup;

import ads.AdChoicesView;

/**
 * Shows the view and stores the listener; removal detaches it from its parent.
 */
public class NativeAdChoicesController {
    public int navigationType;
    public Object adChoices;
    public BannerAd.BannerListener closeListener;
    public final View.OnLayoutChangeListener layoutChangeListener = (v, l, t, r, b, ol, ot, or, ob) -> { };

    public void showAdChoicesView(AdChoicesView view, BannerAd.BannerListener listener) {
        closeListener = listener;
        view.setVisibility(View.VISIBLE);
    }

    public void removeAdChoicesView(AdChoicesView view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
