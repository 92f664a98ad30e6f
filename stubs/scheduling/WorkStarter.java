// Stand-in for Firebase datatransport's WorkInitializer (not served), under the name the code uses: only the members called.
package scheduling;

import runtime.TransportTarget;

public final class WorkStarter {
    public final Store store;
    public final Scheduler scheduler;

    public WorkStarter(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<TransportTarget> loadActiveTargets();
    }

    public interface Scheduler {
        void schedule(TransportTarget target, int attempt);
    }
}
