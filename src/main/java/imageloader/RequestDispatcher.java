/*
 * Runnable that drains an ImageRequest's job queue on the calling thread. It executes each job in
 * turn and reports the start and end of every job to the request's listener.
 */
package imageloader;

import jobs.Job;
import listeners.LoadEventListener;

public class RequestDispatcher implements Runnable {

    public final ImageRequest request;

    public RequestDispatcher(ImageRequest request) {

        this.request = request;
    }

    @Override
    public void run() {

        try {
            // The loop ends only when poll returns null, so jobs added to the queue while earlier
            // jobs run are executed too.
            while (true) {
                Job job = request.jobs.poll();
                if (job != null) {
                    // The listener is cast to LoadEventListener; another listener type throws
                    // ClassCastException, which the catch below turns into a failed request.
                    if (request.listener != null) {
                        ((LoadEventListener) request.listener).onStart(job.getKey(), (request));
                    }

                    job.execute(request);

                    if (request.listener != null) {
                        ((LoadEventListener) request.listener).onEnd(job.getKey(), (request));
                    }
                } else {
                    break;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, Errors included, stops the remaining jobs and fails the request with
            // code 2000. The end is then reported under the key "exception" rather than the job's
            // key.
            ImageRequest.fail(request, 2000, throwable.getMessage(), throwable);
            if (request.listener != null) {
                ((LoadEventListener) request.listener).onEnd("exception", request);
            }
        }
    }
}
