// Stand-in for MyTracker SDK internal com.my.tracker.obfuscated.b_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

public class b_2 {
    public static void a(b_2 tracker, l0_2 data, AppSetIdInfo info) {
    }
}
