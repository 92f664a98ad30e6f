/*
 * Holds a tracking URL together with response, code, location and error fields, and queues a
 * SendTask for itself on Threads.serialExecutor.
 */
package ads;

import android.content.Context;

import tasks.SendTask;

public class TrackingRequest {
    public String errorMessage;
    public int code;
    public String location;
    public String response;
    public final String url;

    public TrackingRequest(String url, String type) {
        this.url = url;
    }

    public void send(Context context) {
        SendTask t = new SendTask(this, context);
        // send returns at once; the request runs later on the executor, not on the caller's
        // thread.
        Threads.serialExecutor.execute(t);
    }

    /**
     * Builds a request for the URL with the type "error".
     */
    public static TrackingRequest failure(String url) {
        return new TrackingRequest(url, "error");
    }
}
