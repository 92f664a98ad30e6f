// Stand-in for Google Analytics' AppMeasurementSdk (not served): only the members called; keeps what it is sent in memory.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurementSdk {
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();

    /**
     * Every stored property comes back whatever the three arguments are, unlike AppMeasurementSdk,
     * which narrows the result by origin and property-name prefix.
     */
    public Map<String, Object> getUserProperties(String origin, String prefix, boolean onlyUserSpecified) {
        return new HashMap<>(userProperties);
    }

    public void setConditionalUserProperty(Bundle property) {
        conditionalProperties.add(property);
    }

    public void clearConditionalUserProperty(String name, String origin, Bundle extras) {
        for (int i = conditionalProperties.size() - 1; i >= 0; i--) {
            if (name != null && name.equals(conditionalProperties.get(i).getString("name"))) {
                conditionalProperties.remove(i);
            }
        }
    }

    public void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public int getMaxUserProperties(String origin) {
        return 25;
    }

    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle b : conditionalProperties) {
            String name = b.getString("name");
            if ((origin == null || origin.equals(b.getString("origin"))) && (prefix == null || (name != null && name.startsWith(prefix)))) {
                result.add(b);
            }
        }
        return result;
    }
}
