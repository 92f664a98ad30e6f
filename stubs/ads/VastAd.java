// Stand-in for myTarget SDK internal ads.VastAd (not served): only the members called.
package ads;

import java.util.ArrayList;

import app.core.AppTaskHolder;

public class VastAd {
    public final AdContainer container = new AdContainer();
    public final ArrayList<TrackingEvent> trackingEvents = new ArrayList<>();
    public float scale;
    public String url;
    public String title;
    public String domain;
    public AppTaskHolder layout;
    public boolean skippable;
    public boolean muted;
    public boolean visible;
    public float threshold;

    public String getTitle() {
        return title;
    }
}
