// Stand-in for MyTracker com.my.tracker.MyTracker (not served): only the members called; keeps what it is sent in memory.
package com.my.tracker;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MyTracker {
    private static final MyTrackerConfig trackerConfig = new MyTrackerConfig();
    /** Tracked events in order: name and its parameters (null when sent without any). */
    public static final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();
    /** Purchase updates in order: response code and the purchases. */
    public static final List<Map.Entry<Integer, List<?>>> purchases = new ArrayList<>();
    public static String sdkKey;

    private MyTracker() {}

    public static MyTrackerConfig getTrackerConfig() {
        return trackerConfig;
    }

    public static void initTracker(String key, Application application) {
        sdkKey = key;
    }

    public static void trackEvent(String name) {
        trackEvent(name, null);
    }

    public static void trackEvent(String name, Map<String, String> params) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, params));
    }

    public static void onPurchasesUpdated(int responseCode, List<?> purchaseList) {
        purchases.add(new java.util.AbstractMap.SimpleEntry<>(responseCode, purchaseList));
    }
}
