// Stand-in for myTarget SDK internal (the banner web view) com.my.target.t_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public class t_2 {
    // Set once the user has clicked the view.
    public boolean e;
    public String data;
    public d_2 layoutListener;

    public void setData(String data) {
        this.data = data;
    }

    public void setOnLayoutListener(d_2 listener) {
        layoutListener = listener;
    }

    public interface d_2 {
        void a();
    }

    public static class e_2 extends GestureDetector {
        public View a;
        public a_2 b;

        public e_2(Context context, View view) {
            super(context, new SimpleOnGestureListener());
            a = view;
        }

        public interface a_2 {
            void g();
        }
    }
}
