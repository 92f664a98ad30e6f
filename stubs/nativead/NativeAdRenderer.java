// Stand-in for Pangle SDK internal nativead.NativeAdRenderer (not served): only the members used.
package nativead;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import material.ItemListGeneratorImpl;

public class NativeAdRenderer {
    public Context context;
    public ItemListGeneratorImpl material;
    public ClickListener clickListener;
    public ImageView coverImageView;
    public VideoProvider videoProvider;
    public View videoContainer;

    public interface ClickListener extends View.OnClickListener, View.OnTouchListener {
    }

    public interface VideoProvider {
        View getVideoView();
    }
}
