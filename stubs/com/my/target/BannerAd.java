// Stand-in for myTarget SDK internal com.my.target.BannerAd (not served): only the members called.
package com.my.target;

import android.content.Context;

public class BannerAd {
    public interface BannerListener {
        default void onBannerShown(Context context) {
        }

        default void onClosedByUser(Context context) {
        }
    }
}
