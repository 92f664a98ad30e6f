// Stand-in for myTarget SDK internal ads.TrackingEvent (not served): only the members called.
package ads;

public class TrackingEvent extends StatEvent {
    public final AdContainer container = new AdContainer();
    public String linkText;
    public String slotId;
    public String domain;
    public String imageUrl;
    public int width;
    public int height;
}
