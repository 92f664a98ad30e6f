// Stand-in for a Facebook SDK internal feature flag holder (not in facebook-core under this name): only the members called.
package app.router;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RouteState {
    public static final RouteState INSTANCE = new RouteState();
    public static final AtomicBoolean ACTIVE = new AtomicBoolean(false);
}
