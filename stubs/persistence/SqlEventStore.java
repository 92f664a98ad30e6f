// Stand-in for Firebase datatransport's SQLiteEventStore (not served), under this second name the code uses: only the members called.
package persistence;

import formats.PayloadEncoding;

public final class SqlEventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = PayloadEncoding.of("proto");

    public interface Transform<T, U> {
        U apply(T input);
    }

    public static final class EventMetadata {
        public final String name;
        public final String value;

        public EventMetadata(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }
    }
}
