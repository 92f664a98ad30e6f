// Stand-in for a Firebase datatransport event store task (not served): only the members called.
package persistence;

public interface StoreTask {
    Object perform();
}
