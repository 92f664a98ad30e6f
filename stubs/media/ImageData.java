// Stand-in for myTarget SDK internal media.ImageData (not served): only the members called.
package media;

public class ImageData {
    public boolean needsLoading;
    public String url;
    public String data;
}
