// Stand-in for myTarget SDK internal com.my.target.y_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

public class y_2 extends View {
    public y_2(Context context) {
        super(context);
    }
}
