// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.h_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public static PAGSdk.PAGInitCallback o;
    private static final Map<String, String> values = new HashMap<>();

    public static String a(String key, long maxAgeMillis) {
        return values.get(key);
    }

    public static void c(String key, String value) {
        values.put(key, value);
    }

    public String j() {
        return values.get("sdk_app_sha1");
    }

    public int coppa = -99;

    public void e(int coppa) {
        this.coppa = coppa;
    }

    public boolean q() {
        return false;
    }

    public static class b_2 {
        public static final h_2 a = new h_2();
    }
}
