// Stand-in for myTarget SDK internal com.my.target.h1_2 (not served): only the members called.
package com.my.target;

import android.content.Context;

import ads.DualListHolder;

public class h1_2 {
    public g0_2 d;
    public AdClickHandler b = new AdClickHandler();

    public static class AdClickHandler {
        public DualListHolder lastClicked;

        public void d(DualListHolder ad, String url, Context context) {
            lastClicked = ad;
            UrlOpener.open(url != null ? url : ad.b, context);
        }
    }
}
