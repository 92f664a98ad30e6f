// Stand-in for myTarget SDK internal ads.UsageFlags (not served): only the members called.
package ads;

public final class UsageFlags {
    public static int flags;
}
