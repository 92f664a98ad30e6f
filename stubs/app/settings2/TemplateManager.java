// Stand-in for Pangle SDK internal app.settings2.TemplateManager (not served): only the members called.
package app.settings2;

import java.util.concurrent.atomic.AtomicBoolean;

public class TemplateManager {
    private static final TemplateManager instance = new TemplateManager();
    public final AtomicBoolean isReinitializing = new AtomicBoolean();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public boolean loaded;

    public static TemplateManager getInstance() {
        return instance;
    }
}
