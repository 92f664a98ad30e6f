// Stand-in for Pangle SDK internal template.TemplateCache (not served): only the members called.
package template;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TemplateCache {
    private static final Map<String, Set<String>> idsBySlot = new HashMap<>();

    public static Set<String> getTemplateIds(String slotId) {
        return idsBySlot.get(slotId);
    }

    public static void clear() {
        idsBySlot.clear();
    }
}
