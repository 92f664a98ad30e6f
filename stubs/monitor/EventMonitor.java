// Stand-in for a Facebook SDK internal feature manager (not in facebook-core under this name): only the members called.
package monitor;

public final class EventMonitor {
    public static final EventMonitor INSTANCE = new EventMonitor();
    public static boolean enabled;

    public void enable() {
        enabled = true;
    }
}
