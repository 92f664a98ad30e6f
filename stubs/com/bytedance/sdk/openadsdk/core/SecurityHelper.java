// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.u_2 (its security helper; obfuscated, named here by its use) (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import java.util.HashMap;
import java.util.Map;

import security.SecurityService;

public class SecurityHelper {
    public static SecurityService service;
    public String sha1;

    public String getSecDeviceId() {
        return sha1;
    }

    public Map<String, String> getSecurityParams(byte[] data) {
        return new HashMap<>();
    }

    public boolean isValidSha1(String sha1) {
        return sha1 != null && sha1.length() > 0;
    }

    public static class Holder {
        public static final SecurityHelper INSTANCE = new SecurityHelper();
    }
}
