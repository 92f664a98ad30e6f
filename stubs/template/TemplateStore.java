// Stand-in for Pangle SDK internal template.TemplateStore (not served): only the members called.
package template;

import java.util.HashMap;
import java.util.Map;

import model.TemplateInfo;

public class TemplateStore {
    private static final TemplateStore instance = new TemplateStore();
    public final Map<String, TemplateInfo> templates = new HashMap<>();

    public static TemplateStore getInstance() {
        return instance;
    }

    public TemplateInfo getTemplate(String id) {
        return templates.get(id);
    }
}
