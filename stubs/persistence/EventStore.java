// Stand-in for Firebase datatransport's SQLiteEventStore (not served), under the name the code uses: only the members called.
package persistence;

public final class EventStore {
    public interface Transform<T, U> {
        U apply(T input);
    }
}
