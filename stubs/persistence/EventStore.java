// Stand-in for Firebase datatransport's SQLiteEventStore (not served), under the name the code uses: only the members called.
package persistence;

import format.DataFormat;

public final class EventStore {
    public static final DataFormat DEFAULT_FORMAT = DataFormat.of("proto");

    public interface Transform<T, U> {
        U apply(T input);
    }
}
