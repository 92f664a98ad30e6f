// Stand-in for a Facebook SDK internal feature manager (not in facebook-core under this name): only the members called.
package filter;

public final class DataFilter {
    public static final DataFilter INSTANCE = new DataFilter();
    public static boolean enabled;

    public void enable() {
        enabled = true;
    }
}
