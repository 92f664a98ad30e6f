// Stand-in for myTarget SDK internal com.my.target.VideoSurfaceView (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

public class VideoSurfaceView extends View {
    public String key;
    public Object value;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public void configure(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
