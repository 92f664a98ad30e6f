// Stand-in for Pangle SDK internal imaging.ImageRequests (not served): only the members called.
package imaging;

import imageload.ImageRequest;
import material.ImageInfo;

public class ImageRequests {
    public static Object builderFor(ImageInfo info) {
        ImageRequest.Builder builder = new ImageRequest.Builder();
        builder.url = info.url;
        return builder;
    }
}
