// Stand-in for myTarget SDK internal com.my.target.CarouselLayoutManager (not served): only the members called.
package com.my.target;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public ScrollStateListener scrollListener;

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public interface ScrollStateListener {
    }
}
