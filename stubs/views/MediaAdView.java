// Stand-in for myTarget SDK internal views.MediaAdView (not served): only the members called.
package views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.ScaledImageView;

public class MediaAdView extends FrameLayout {
    public final ScaledImageView imageView;
    public final View progressBarView;
    public final View playButtonView;
    public int mediaWidth;
    public int mediaHeight;

    public MediaAdView(Context context) {
        super(context);
        imageView = new ScaledImageView(context);
        progressBarView = new View(context);
        playButtonView = new View(context);
        addView(imageView);
    }

    public void a(int width, int height) {
        setMediaSize(width, height);
    }

    public void setMediaSize(int width, int height) {
        mediaWidth = width;
        mediaHeight = height;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getProgressBarView() {
        return progressBarView;
    }

    public View getPlayButtonView() {
        return playButtonView;
    }
}
