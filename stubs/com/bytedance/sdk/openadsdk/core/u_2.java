// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.u_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import java.util.HashMap;
import java.util.Map;

import security.SecurityService;

public class u_2 {
    public static SecurityService b;
    public String a;

    public String b() {
        return a;
    }

    public Map<String, String> a(byte[] data) {
        return new HashMap<>();
    }

    public boolean c(String sha1) {
        return sha1 != null && sha1.length() > 0;
    }

    public static class b_2 {
        public static final u_2 a = new u_2();
    }
}
