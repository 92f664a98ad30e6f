// Stand-in for Firebase Crashlytics' report file store (not served): only the members called; keeps files in memory.
package reports;

import java.util.concurrent.ConcurrentHashMap;

public final class ReportFiles {
    public static final ConcurrentHashMap<String, String> FILES = new ConcurrentHashMap<>();

    public static void write(String name, String content) {
        FILES.put(name, content);
    }
}
