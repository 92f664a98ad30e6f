// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.d_2 (fetch metadata) (not served or not public): only the members app.router.MultiCallback calls.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class d_2 {
    public SharedPreferences a;
    public final Object b = new Object();
}
