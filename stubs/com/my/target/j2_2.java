// Stand-in for myTarget SDK internal (an ad dialog) com.my.target.j2_2 (not served): only the members called.
package com.my.target;

import android.app.Dialog;
import android.content.Context;

public class j2_2 extends Dialog {
    public j2_2(Context context) {
        super(context);
    }
}
