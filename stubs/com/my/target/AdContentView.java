// Stand-in for myTarget SDK internal com.my.target.AdContentView (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

public class AdContentView extends View {
    public AdContentView(Context context) {
        super(context);
    }
}
