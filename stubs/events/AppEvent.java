// Stand-in for an SDK event type events.AppEvent (not served, not identified): no member is called.
package events;

public class AppEvent {
}
