// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.c_2 (fetch handler) (not served or not public): only the members app.router.MultiCallback calls.
package com.google.firebase.remoteconfig.internal;

public class c_2 {
    /** HTTP status codes after which a fetch is throttled. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};
    public d_2 h;

    public static class a_2 {
    }
}
