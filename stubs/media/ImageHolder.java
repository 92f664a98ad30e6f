// Stand-in for myTarget SDK internal media.ImageHolder (not served): only the members called.
package media;

import android.graphics.Bitmap;

public class ImageHolder {
    public final String url;
    public int width;
    public int height;
    public Bitmap bitmap;
    public boolean useCache;

    public ImageHolder(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }
}
