// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.w_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import org.json.JSONObject;

public class w_2 {
    public void c(String event, JSONObject data) {
    }
}
