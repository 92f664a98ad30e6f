// Stand-in for myTarget SDK internal (the MRAID presenter) com.my.target.h_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * b and f only store their arguments; the container keeps its close listener.
 */
public class h_2 {
    public Container q;
    public Object j;
    public d_2 m;
    public String state;

    public void b(Object view) {
        j = view;
    }

    public void f(String state) {
        this.state = state;
    }

    public static class Container extends FrameLayout {
        public Object closeListener;

        public Container(Context context) {
            super(context);
        }

        public void setOnCloseListener(Object listener) {
            closeListener = listener;
        }
    }

    public static class f_2 {
        public h_2 presenter;
    }

    public interface d_2 {
    }
}
