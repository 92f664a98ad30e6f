// Stand-in for an SDK's bundled image loader (guess: Pangle) internal jobs.Job (not served): only the members called.
package jobs;

import imageloader.ImageRequest;

public interface Job {
    String getKey();

    void execute(ImageRequest request);
}
