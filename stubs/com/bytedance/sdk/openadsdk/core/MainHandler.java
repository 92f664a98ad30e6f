// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.k_2 (the holder of its main-thread handler; obfuscated, named here by its use) (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainHandler {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static Handler get() {
        return Holder.HANDLER;
    }

    public static class Holder {
        public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    }
}
