// Stand-in for myTarget SDK internal (the card ad view) com.my.target.y6_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

public class y6_2 extends View {
    public d_2.a_2 f;
    public int[] visibleCardNumbers = new int[0];

    public y6_2(Context context) {
        super(context);
    }

    public int[] getVisibleCardNumbers() {
        return visibleCardNumbers;
    }
}
