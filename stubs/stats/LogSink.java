// Stand-in for Flurry's log sink (com.flurry.android FlurryLogger, not served), under the name the app uses: only the members called.
package stats;

public class LogSink {
    public static final LogSink DEFAULT = new LogSink();
}
