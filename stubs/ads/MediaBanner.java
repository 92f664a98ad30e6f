// Stand-in for myTarget SDK internal ads.MediaBanner (not served): only the members called.
package ads;

public class MediaBanner {
    public int width;
    public int height;
    public Object mediaData;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
