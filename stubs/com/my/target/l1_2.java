// Stand-in for myTarget SDK internal com.my.target.l1_2 (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import media.ImageHolder;

public class l1_2 {
    public static final WeakHashMap<ImageView, ImageHolder> c = new WeakHashMap<>();
    public final List<ImageHolder> images;

    public l1_2(List<? extends ImageHolder> images) {
        this.images = new ArrayList<>(images);
    }

    public void d(Context context) {
    }

    public interface a_2 {
        void a(boolean success);
    }
}
