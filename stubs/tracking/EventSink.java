// Stand-in for Flurry's event listener (com.flurry.android FlurryAgentListener, not served), under the name the app uses: only the members called.
package tracking;

public class EventSink {
    public static final EventSink DEFAULT = new EventSink();
}
