// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.h_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public static PAGSdk.PAGInitCallback initCallback;
    private static final Map<String, String> values = new HashMap<>();

    public static String getString(String key, long maxAgeMillis) {
        return values.get(key);
    }

    public static void putString(String key, String value) {
        values.put(key, value);
    }

    public String getSdkSha1() {
        return values.get("sdk_app_sha1");
    }

    public int coppa = -99;

    public void setCoppa(int coppa) {
        this.coppa = coppa;
    }

    public boolean isDebug() {
        return false;
    }

    public static class Holder {
        public static final h_2 INSTANCE = new h_2();
    }
}
