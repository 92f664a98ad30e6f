// Stand-in for the Facebook SDK's ANR handler internals (private in facebook-core): only the members called.
package watch;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Watcher {
    public static final Watcher INSTANCE = new Watcher();
    public static final AtomicBoolean STARTED = new AtomicBoolean(false);
    public static final AtomicInteger BEGUN = new AtomicInteger();

    public static void begin() {
        BEGUN.incrementAndGet();
    }
}
