// Stand-in for obfuscated Facebook SDK internal com.facebook.internal.h_2 (gatekeepers manager, not in facebook-core under this name): only the members called.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class h_2 {
    public static final h_2 a = new h_2();
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    /** Runs the queued callbacks once: each is taken off the queue. */
    public static void c() {
        while (e.poll() != null) {
            // nothing is fetched: the callbacks are consumed
        }
    }
}
