// Stand-in for myTarget SDK internal com.my.target.ViewabilityView (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

/**
 * isViewable reports a public flag that starts false.
 */
public class ViewabilityView extends View {
    public final State viewabilityState = new State();
    public ViewabilityListener listener;

    public ViewabilityView(Context context) {
        super(context);
    }

    public void setViewabilityListener(ViewabilityListener listener) {
        this.listener = listener;
    }

    public static class State {
        public boolean viewable;

        public boolean isViewable() {
            return viewable;
        }
    }

    public interface ViewabilityListener {
        void a(boolean isVisible);
    }
}
