// Stand-in for myTarget SDK internal com.my.target.ClickTracker (not served): only the members called.
package com.my.target;

import android.content.Context;

import ads.AdItem;
import ads.StatsSender;

public class ClickTracker {
    public void trackClick(AdItem ad, String url, Context context) {
        StatsSender.send(ad.adSlots.findByType("click"), context);
        UrlOpener.open(url, context);
    }
}
