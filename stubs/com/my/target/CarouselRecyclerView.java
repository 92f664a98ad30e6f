// Stand-in for myTarget SDK internal com.my.target.CarouselRecyclerView (not served): only the members called.
package com.my.target;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselRecyclerView extends RecyclerView {
    public MoveStopListener moveStopListener;

    public CarouselRecyclerView(Context context) {
        super(context);
    }

    public void setMoveStopListener(MoveStopListener listener) {
        moveStopListener = listener;
    }

    public interface MoveStopListener {
    }
}
