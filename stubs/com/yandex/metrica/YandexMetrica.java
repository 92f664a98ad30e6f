// Stand-in for AppMetrica com.yandex.metrica.YandexMetrica (not served): only the members called; keeps what it is sent in memory.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    /** Reported events in order: name and its attributes (null when sent without any). */
    public static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    public static YandexMetricaConfig config;
    public static boolean activityAutoTracking;

    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig configuration) {
        config = configuration;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(eventName, attributes));
    }
}
