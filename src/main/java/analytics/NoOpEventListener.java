/*
 * A shared, stateless subscriber that discards every event; only a null event throws, through
 * requireNonNull.
 */
package analytics;

import java.util.Objects;

import events.AppEvent;
import events.EventSubscriber;

public final class NoOpEventListener implements EventSubscriber {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    /**
     * Ignores the event.
     */
    @Override
    public final void onEvent(AppEvent event) {
        Objects.requireNonNull(event);
    }
}
