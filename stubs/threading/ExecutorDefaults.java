// Stand-in for an SDK's bundled image loader (guess: Pangle) internal threading.ExecutorDefaults (not served): only the members called.
package threading;

import java.util.concurrent.TimeUnit;

public final class ExecutorDefaults {
    public static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;
}
