// Stand-in for the Facebook SDK's ANR detector internals (private in facebook-core): only the members called.
package watch;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;

public final class Sampler {
    public static final Sampler INSTANCE = new Sampler();
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();
    public static final AtomicLong SAMPLES = new AtomicLong();
    public static final Runnable TASK = SAMPLES::incrementAndGet;
}
