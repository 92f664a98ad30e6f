// Stand-in for an SDK's event host host.EventHost (not served; ActionDispatcher kind 14): only the members called.
package host;

public class EventHost {
    public interface EventHostListener {
    }
}
