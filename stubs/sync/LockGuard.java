// Stand-in for Firebase datatransport's SynchronizationGuard (not served), under the name the code uses: only the members called.
package sync;

public interface LockGuard {
    interface Section<T> {
        T execute();
    }
}
