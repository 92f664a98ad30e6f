// Stand-in for myTarget SDK internal com.my.target.ImpressionTracker (not served): only the members called.
package com.my.target;

import android.view.ViewGroup;

import ads.AdContainer;

/**
 * track stores the view and calls onShown at once when a listener is set.
 */
public class ImpressionTracker {
    public final Object viewability;
    public final AdContainer stats;
    public final boolean trackVisibility;
    public Listener listener;
    public ViewGroup view;

    public ImpressionTracker(Object viewability, AdContainer stats, boolean trackVisibility) {
        this.viewability = viewability;
        this.stats = stats;
        this.trackVisibility = trackVisibility;
    }

    public void track(ViewGroup view) {
        this.view = view;
        if (listener != null) {
            listener.onShown();
        }
    }

    public void stop() {
        view = null;
    }

    public interface Listener {
        void onShown();

        void onVisibilityChanged(boolean visible);
    }
}
