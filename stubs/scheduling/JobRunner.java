// Stand-in for Firebase datatransport's Uploader (not served), under the name the code uses: only the members called.
package scheduling;

public final class JobRunner {
    public final Store eventStore;

    public JobRunner(Store eventStore) {
        this.eventStore = eventStore;
    }

    public interface Store {
        int cleanUp();
    }
}
