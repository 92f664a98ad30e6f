// Stand-in for an SDK's bundled image loader (guess: Pangle) internal listeners.LoadEventListener (not served): only the members called.
package listeners;

import imageloader.ImageRequest;

public interface LoadEventListener {
    void onStart(String key, ImageRequest request);

    void onEnd(String key, ImageRequest request);
}
