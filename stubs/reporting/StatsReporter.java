// Stand-in for Pangle SDK internal reporting.StatsReporter (not served): only the members called.
package reporting;

import com.bytedance.sdk.openadsdk.stats.model.StatsEvent;

import java.util.ArrayList;
import java.util.List;

public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();
    public final List<StatsEvent> events = new ArrayList<>();

    public static StatsReporter getInstance() {
        return instance;
    }

    public void report(StatsEvent event) {
        events.add(event);
    }
}
