// Stand-in for Flurry's agent internals (FlurryAgentImpl, not served), under the name the app uses: only the members called; keeps what it is sent in memory.
package app.sdk;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventAgent {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    private static final EventAgent INSTANCE = new EventAgent();

    public String apiKey;
    /** Logged events in order: name and its parameters. */
    public final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    public static EventAgent getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task) {
        task.run();
    }

    public void logEvent(String name, EventRecord.Kind kind, Map<String, String> params, boolean timed, boolean sync) {
        events.add(new AbstractMap.SimpleEntry<>(name, params));
    }

    /** Adds one user property when run. */
    public static final class UserPropertyTask implements Runnable {
        private final EventAgent agent;
        private final String name;
        private final String value;

        public UserPropertyTask(EventAgent agent, String name, String value) {
            this.agent = agent;
            this.name = name;
            this.value = value;
        }

        @Override
        public void run() {
            agent.userProperties.put(name, value);
        }
    }
}
