// Stand-in for myTarget SDK internal com.my.target.g0_2 (not served): only the members called.
package com.my.target;

import android.content.Context;

public class g0_2 {
    public boolean handled;

    public boolean c() {
        return handled;
    }

    public void b(Context context) {
        handled = true;
    }
}
