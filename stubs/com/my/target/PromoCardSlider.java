// Stand-in for myTarget SDK internal com.my.target.PromoCardSlider (not served): only the members called.
package com.my.target;

import android.os.Parcelable;

public interface PromoCardSlider {
    int[] getVisibleCardNumbers();

    Parcelable getState();

    void restoreState(Parcelable state);

    void dispose();

    void setPromoCardSliderListener(Listener listener);

    interface Listener {
    }
}
