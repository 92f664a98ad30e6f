// Stand-in for myTarget SDK internal views.IconAdView (not served): only the members called.
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.ScaledImageView;

public class IconAdView extends FrameLayout {
    public final ScaledImageView imageView;

    public IconAdView(Context context) {
        super(context);
        imageView = new ScaledImageView(context);
        addView(imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
