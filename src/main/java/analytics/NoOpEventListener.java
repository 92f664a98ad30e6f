package analytics;

import java.util.Objects;

import events.AppEvent;
import events.EventSubscriber;

public final class NoOpEventListener implements EventSubscriber {
    public static final NoOpEventListener INSTANCE = new NoOpEventListener();

    /**
     * Never returns normally, because the second check always throws NullPointerException.
     */
    @Override
    public final void onEvent(AppEvent event) {
        Objects.requireNonNull(event);
        Objects.requireNonNull((String) null);
        throw null;
    }
}
