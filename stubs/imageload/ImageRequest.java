// Stand-in for Pangle SDK internal imageload.ImageRequest (not served): only the members called.
package imageload;

import android.widget.ImageView;

public class ImageRequest {
    public final Builder builder;
    public final Object listener;

    public ImageRequest(Builder builder, Object listener) {
        this.builder = builder;
        this.listener = listener;
    }

    public static void enqueue(ImageRequest request) {
    }

    public static class Builder {
        public String url;
        public ImageView imageView;
    }
}
