// Stand-in for myTarget SDK internal com.my.target.MraidWebView (obfuscated as c1_2; its name is the one its log lines show) (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public class MraidWebView {
    // Set once the user has clicked the view.
    public boolean clicked;

    public static class ViewGestureDetector extends GestureDetector {
        public View view;
        public a_2 clickListener;

        public ViewGestureDetector(Context context, View view) {
            super(context, new SimpleOnGestureListener());
            this.view = view;
        }

        public interface a_2 {
            void g();
        }
    }
}
