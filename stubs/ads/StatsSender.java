// Stand-in for myTarget SDK internal ads.StatsSender (not served): only the members called.
package ads;

import android.content.Context;

import java.util.List;

public final class StatsSender {
    public static void send(List<? extends TitledItem> stats, Context context) {
        for (TitledItem stat : stats) {
            new TrackingRequest(stat.url, stat.type).send(context);
        }
    }

    public static void sendUrls(List<? extends TitledItem> stats, Context context) {
        send(stats, context);
    }
}
