// Stand-in for myTarget SDK internal com.my.target.CarouselItemListener (not served): only the members called.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

import ads.AdItem;
import ads.AdSource;

public class CarouselItemListener implements CarouselContract.ItemChangeListener {
    public final List<AdItem> items = new ArrayList<>();
    public boolean[] shown = new boolean[0];
    public AdSource controller;
}
