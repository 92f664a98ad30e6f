// Stand-in for myTarget SDK internal ads.ConfigState (not served): only the members called.
package ads;

public class ConfigState {
    public String text;
    public boolean enabled;
    public int offset;
    public int code;
}
