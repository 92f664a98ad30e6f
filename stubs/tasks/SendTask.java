// Stand-in for myTarget SDK internal tasks.SendTask (not served): only the members called.
package tasks;

import android.content.Context;

import ads.TrackingRequest;

public class SendTask implements Runnable {
    public final TrackingRequest request;
    public final Context context;

    public SendTask(TrackingRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
