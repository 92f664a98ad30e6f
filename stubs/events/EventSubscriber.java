// Stand-in for an SDK listener events.EventSubscriber (not served, not identified): only the members called.
package events;

public interface EventSubscriber {
    void onEvent(AppEvent event);
}
