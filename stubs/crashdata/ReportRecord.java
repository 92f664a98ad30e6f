// Stand-in for a Firebase Crashlytics session record (not served): only the members called.
package crashdata;

public final class ReportRecord {
    public final String sessionId;
    public final String type;
    public final Long timestamp;
    public final String fileName;

    public ReportRecord(String sessionId) {
        this.sessionId = sessionId;
        this.type = "session";
        this.timestamp = System.currentTimeMillis();
        this.fileName = sessionId + ".session";
    }

    @Override
    public String toString() {
        return "{\"session\":\"" + sessionId + "\",\"type\":\"" + type + "\",\"timestamp\":" + timestamp + "}";
    }
}
