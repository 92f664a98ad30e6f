/*
 * Creates ImageRequest builders preset with a URL and the current loader.
 */
package imageloader;

import imageapi.RequestBuilder;
import imageapi.RequestBuilderFactory;

public class RequestFactory implements RequestBuilderFactory {

    /**
     * Volatile so a loader assigned on one thread is seen by builders created on another; if never
     * set, builders receive null.
     */
    public volatile ImageLoader loader;

    public RequestBuilder createRequest(String url) {

        ImageRequest.Builder builder = new ImageRequest.Builder(loader);
        builder.url = url;
        return builder;
    }
}
