// Stand-in for an SDK's bundled image loader (guess: Pangle) internal threading.NamedThreadFactory (not served): only the members called.
package threading;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
