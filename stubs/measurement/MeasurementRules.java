// Stand-in for Firebase analytics-connector's validation rules (not served): only the members called.
package measurement;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MeasurementRules {
    public static final Set<String> BLOCKED_USER_PROPERTIES = new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx", "_exp_set",
            "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    public static final List<String> BLOCKED_USER_PROPERTY_PATTERNS = Arrays.asList("^_ltv_[A-Z]{3}$", "^_cc[1-5]{1}$");
    private static final Set<String> ORIGINS = new HashSet<>(Arrays.asList("fcm", "fiam", "fdl", "frc", "crash", "clx", "app"));

    public static boolean isValidOrigin(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    /**
     * The params bundle is ignored in this stub, unlike the connector, which also checks the
     * bundle for reserved parameter keys.
     */
    public static boolean isValidEventName(String name, Bundle params) {
        return name != null && !name.isEmpty() && !name.startsWith("firebase_");
    }

    public static boolean isValidParams(String origin, String name, Bundle params) {
        return params == null || !params.containsKey("_cmp") || "fcm".equals(origin) || "fdl".equals(origin);
    }
}
