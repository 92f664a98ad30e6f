// Stand-in for myTarget SDK internal com.my.target.VideoDialog (not served): only the members called.
package com.my.target;

import android.app.Dialog;
import android.content.Context;

public class VideoDialog extends Dialog {
    public final VideoDialogController controller;

    public VideoDialog(VideoDialogController controller, Context context) {
        super(context);
        this.controller = controller;
    }
}
