// Stand-in for Pangle SDK internal com.bytedance.sdk.openadsdk.core.k_2 (not served): only the members called.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public class k_2 {
    public static final AtomicBoolean a = new AtomicBoolean();

    public static Handler b() {
        return e_2.a;
    }

    public static class e_2 {
        public static final Handler a = new Handler(Looper.getMainLooper());
    }
}
