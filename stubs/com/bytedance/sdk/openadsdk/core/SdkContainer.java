// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.SdkContainer (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import app.settings2.SettingsSource;

public class SdkContainer {
    public static Context context;
    public static SettingsSource settings;
    public static final ReporterImpl reporter = new ReporterImpl();

    public static Object getReporter() {
        return reporter;
    }

    public static Context getContext() {
        return context;
    }

    public static SettingsSource getSettings() {
        return settings;
    }
}
