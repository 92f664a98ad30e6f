// Stand-in for Pangle SDK internal app.settings2.SettingsSource (the settings interface, not served): only the members called.
package app.settings2;

import org.json.JSONObject;

public interface SettingsSource {
    boolean saveData(JSONObject json);

    AdSlotConfig getAdSlotConfig(String slotId);

    boolean isPrivacySecEnable();
}
