// Stand-in for Pangle SDK internal events.EventSender (not served): only the members called.
package events;

public interface EventSender {
}
