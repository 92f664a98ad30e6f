/*
 * Hosts a snapping RecyclerView carousel inside a FrameLayout and reports impressions for its
 * cards. The constructor wires a CarouselLayoutManager whose scroll-state callbacks come back to
 * this view, a GravitySnapHelper, and this view as the move-stop listener. trackVisibleItems reads
 * the visible range from the layout manager. Through the listener given to setListener, it sends
 * playbackStarted and show stats once per card.
 */
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import ads.AdItem;
import ads.AdSource;
import ads.CarouselAdapter;
import ads.GravitySnapHelper;
import ads.StatsSender;
import ads.TitledItem;
import ads.ViewUtils;

public class CarouselView extends FrameLayout implements CarouselContract, CarouselLayoutManager.ScrollStateListener, CarouselRecyclerView.MoveStopListener {

    public final CarouselRecyclerView recycler;
    public final LinearLayoutManager layoutManager;
    public final GravitySnapHelper snapHelper;
    public CarouselContract.ItemChangeListener listener;

    public CarouselView(Context context) {
        super(context);
        recycler = new CarouselRecyclerView(context);
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(context);
        // The layout manager reports scroll state back to this view, which implements its
        // ScrollStateListener.
        carouselLayoutManager.scrollListener = this;
        this.recycler.setLayoutManager(carouselLayoutManager);
        this.layoutManager = carouselLayoutManager;
        this.snapHelper = new GravitySnapHelper(17);
        this.snapHelper.attachToRecyclerView(this.recycler);
        this.recycler.setHasFixedSize(true);
        this.recycler.setMoveStopListener(this);
        this.addView(this.recycler, new LayoutParams(-1, -1));
    }

    /**
     * Sends the "playbackStarted" and "show" stats once for every item that is at least half visible.
     */
    public final void trackVisibleItems() {
        // Nothing is tracked until setListener has supplied a listener.
        if (this.listener != null) {
            int first = this.layoutManager.findFirstVisibleItemPosition();
            int last = this.layoutManager.findLastVisibleItemPosition();
            // A negative position means the layout manager has no visible item, so nothing is
            // sent.
            if (first >= 0 && last >= 0) {
                // Edge cards less than half visible are excluded. For example, first 2 at 30% and
                // last 5 at 80% gives the range 3..5.
                if (ViewUtils.getVisiblePercent(this.layoutManager.findViewByPosition(first)) < 50.0) {
                    first = first + 1;
                }

                if (ViewUtils.getVisiblePercent(this.layoutManager.findViewByPosition(last)) < 50.0) {
                    last = last - 1;
                }

                if (first <= last) {
                    // Fills the positions first..last in order; for example, 3..5 gives [3, 4, 5].
                    int[] positions = first == last ? new int[]{first} : new int[last - first + 1];
                    if (positions.length > 1) {
                        for (int i = 0; i < positions.length; ++i) {
                            positions[i] = first;
                            ++first;
                        }
                    }
                    // The listener is read as a CarouselItemListener, whose shown flags and items
                    // drive the reporting.
                    CarouselItemListener clickListener = (CarouselItemListener) this.listener;
                    for (int position : positions) {
                        // The shown flags make each card's stats go out only once, however often
                        // this runs. Positions outside the flags array are ignored.
                        if (position >= 0 && position < clickListener.shown.length && !clickListener.shown[position]) {
                            clickListener.shown[position] = true;
                            AdSource controller = clickListener.controller;
                            AdItem item = clickListener.items.get(position);
                            AdController adController = (AdController) controller;
                            ArrayList<TitledItem> tracks = item.adSlots.findByType("playbackStarted");
                            View view = (AdContentView) adController.view;
                            StatsSender.send(tracks, view.getContext());
                            ArrayList<TitledItem> trackShows = item.adSlots.findByType("show");
                            View showView = (AdContentView) adController.view;
                            StatsSender.send(trackShows, showView.getContext());
                        }
                    }
                }
            }
        }
    }

    public void setAdapter(CarouselAdapter adapter) {
        this.recycler.setAdapter(adapter);
    }

    public void setListener(CarouselContract.ItemChangeListener listener) {
        this.listener = listener;
    }

}
