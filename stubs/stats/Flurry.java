// Stand-in for Flurry Analytics com.flurry.android.FlurryAgent (not served), under the name the app uses (stats.Flurry): only the members called.
package stats;

import android.content.Context;

import app.sdk.EventAgent;
import tracking.EventSink;

public final class Flurry {
    private Flurry() {}

    /** Collects the options; build() starts the agent with the API key. */
    public static final class Builder {
        public boolean logEnabled;
        public boolean captureUncaughtExceptions;
        public boolean includeBackgroundSessionsInMetrics;
        public int logLevel;
        public LogSink logger;
        public EventSink eventListener;

        public Builder withLogEnabled(boolean value) { logEnabled = value; return this; }
        public Builder withCaptureUncaughtExceptions(boolean value) { captureUncaughtExceptions = value; return this; }
        public Builder withIncludeBackgroundSessionsInMetrics(boolean value) { includeBackgroundSessionsInMetrics = value; return this; }
        public Builder withLogLevel(int value) { logLevel = value; return this; }
        public Builder withLogger(LogSink value) { logger = value; return this; }
        public Builder withEventListener(EventSink value) { eventListener = value; return this; }

        public void build(Context context, String apiKey) {
            EventAgent.getInstance().apiKey = apiKey;
            EventAgent.started.set(true);
        }
    }
}
