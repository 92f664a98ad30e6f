// Stand-in for myTarget SDK internal (the MRAID web view) com.my.target.c1_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public class c1_2 {
    // Set once the user has clicked the view.
    public boolean e;

    public static class b_2 extends GestureDetector {
        public View a;
        public a_2 b;

        public b_2(Context context, View view) {
            super(context, new SimpleOnGestureListener());
            a = view;
        }

        public interface a_2 {
            void g();
        }
    }
}
