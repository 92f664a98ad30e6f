// Stand-in for Firebase Crashlytics' report with session id and file (not served): only the members called.
package crashreports;

import java.io.File;

public final class SessionReport {
    private final String sessionId;
    private final File file;

    public SessionReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String sessionId() {
        return sessionId;
    }

    public File reportFile() {
        return file;
    }
}
