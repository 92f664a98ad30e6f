// Stand-in for myTarget SDK internal com.my.target.VideoDialogController (not served): only the members called.
package com.my.target;

import android.app.Dialog;

import java.lang.ref.WeakReference;

import ads.VideoBanner;

public class VideoDialogController {
    public final VideoBanner banner;
    public Listener listener;
    public WeakReference<Dialog> dialogRef;

    public VideoDialogController(VideoBanner banner) {
        this.banner = banner;
    }

    public void onDialogFailed() {
        dialogRef = null;
    }

    public interface Listener {
    }
}
