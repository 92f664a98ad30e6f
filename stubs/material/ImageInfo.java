// Stand-in for Pangle SDK internal material.ImageInfo (not served): only the members called.
package material;

public class ImageInfo {
    public int height;
    public int width;
    public String url;
}
