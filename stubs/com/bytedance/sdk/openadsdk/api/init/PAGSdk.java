// Stand-in for Pangle SDK class com.bytedance.sdk.openadsdk.api.init.PAGSdk (not served): only the members called.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
