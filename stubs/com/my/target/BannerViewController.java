// Stand-in for myTarget SDK internal com.my.target.BannerViewController (not served): only the members called.
package com.my.target;

import android.content.Context;

import ads.AdItem;

public class BannerViewController {
    public interface Listener {
        void onBannerShow(AdItem banner, Context context);
    }
}
