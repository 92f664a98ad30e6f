// Stand-in for Pangle SDK internal app.settings2.AdSlotStore (not served): only the members called.
package app.settings2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSlotStore {
    public static final ConcurrentHashMap<String, AdSlotConfig> configs = new ConcurrentHashMap<>();
    public static final Set<String> closedSlotIds = Collections.synchronizedSet(new HashSet<>());
    public static File configFile;

    public static void load() {
    }

    public static File getConfigFile() {
        return configFile;
    }

    public static HashMap<String, AdSlotConfig> parse(JSONArray slots) {
        HashMap<String, AdSlotConfig> parsed = new HashMap<>();
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.optJSONObject(i);
            if (slot != null) {
                AdSlotConfig config = new AdSlotConfig();
                config.slotId = slot.optString("code_id");
                config.enabled = slot.optInt("enable", 1);
                parsed.put(config.slotId, config);
            }
        }
        return parsed;
    }
}
