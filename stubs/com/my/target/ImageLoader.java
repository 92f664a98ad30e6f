// Stand-in for myTarget SDK internal com.my.target.ImageLoader (not served): only the members called.
package com.my.target;

import android.widget.ImageView;

import media.ImageHolder;

public final class ImageLoader {
    public static void loadImage(ImageHolder image, ImageView view, l1_2.a_2 listener) {
        l1_2.c.put(view, image);
        if (listener != null) {
            listener.a(image.getBitmap() != null);
        }
    }

    public static void cancel(ImageHolder image, ImageView view) {
        if (l1_2.c.get(view) == image) {
            l1_2.c.remove(view);
        }
    }
}
