// Stand-in for Pangle SDK internal template.TemplateInitRunnable (not served): only the members called.
package template;

import app.settings2.TemplateManager;

public class TemplateInitRunnable implements Runnable {
    public final TemplateManager manager;
    public final String action;

    public TemplateInitRunnable(TemplateManager manager, String action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public void run() {
        manager.initialized.set(true);
        manager.loaded = true;
    }
}
