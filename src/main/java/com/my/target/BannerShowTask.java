/*
 * Pairs a banner with its section so that a show event from BannerAd reaches the section's current
 * listener, if one is set, together with that banner.
 */
package com.my.target;

import android.content.Context;

import ads.AdItem;

public class BannerShowTask implements BannerAd.BannerListener {
    public final AdItem banner;
    public final BannerSection adSection;

    @Override
    public void onBannerShown(Context context) {
        BannerViewController.Listener listener = this.adSection.listener;
        if (listener != null) {
            listener.onBannerShow(this.banner, context);
        }
    }

    public BannerShowTask(BannerSection adSection, AdItem banner) {
        this.banner = banner;
        this.adSection = adSection;
    }
}
