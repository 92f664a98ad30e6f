// Stand-in for Firebase analytics-connector's AnalyticsConnector (not served), under the name the code uses: only the members called.
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementApi {
    Map<String, Object> getUserProperties(boolean onlyUserSpecified);

    ListenerToken registerListener(String origin, MeasurementListener listener);

    void setConditionalUserProperty(ConditionalProperty property);

    void clearConditionalUserProperty(String origin, String name, Bundle extras);

    void logEvent(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    List<ConditionalProperty> getConditionalUserProperties(String origin, String prefix);

    interface ListenerToken {
    }

    interface MeasurementListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    class ConditionalProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long timeToLive;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public long creationTimestamp;
        public boolean active;
        public long triggeredTimestamp;
    }
}
