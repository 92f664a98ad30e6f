// Stand-in for myTarget SDK internal com.my.target.LayoutChangeTracker (not served): only the members called.
package com.my.target;

import android.view.View;

public class LayoutChangeTracker {
    public final Object config;
    public View.OnLayoutChangeListener layoutListener;

    public LayoutChangeTracker(Object config) {
        this.config = config;
    }

    public void reset() {
        layoutListener = null;
    }
}
