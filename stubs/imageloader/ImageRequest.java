// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageloader.ImageRequest (not served): only the members called.
package imageloader;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import imageapi.RequestBuilder;
import jobs.Job;

public class ImageRequest {
    public final Queue<Job> jobs = new ConcurrentLinkedQueue<>();
    public Object listener;
    public int errorCode;
    public String errorMessage;
    public Throwable error;

    public static void fail(ImageRequest request, int code, String message, Throwable error) {
        request.errorCode = code;
        request.errorMessage = message;
        request.error = error;
    }

    public static class Builder implements RequestBuilder {
        public final ImageLoader loader;
        public String url;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }
    }
}
