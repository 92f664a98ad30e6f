// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.m_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import app.settings2.SettingsSource;

public class m_2 {
    public static Context context;
    public static SettingsSource settings;

    public static Context a() {
        return context;
    }

    public static SettingsSource d() {
        return settings;
    }
}
