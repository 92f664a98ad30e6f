// Stand-in for myTarget SDK internal ads.TouchConfig (not served): only the members called.
package ads;

public class TouchConfig {
    public static final TouchConfig DEFAULT = new TouchConfig();
    public boolean touchEnabled = true;
}
