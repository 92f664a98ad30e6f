// Stand-in for Pangle SDK internal app.settings2.TemplateReinitTask (not served): only the members called.
package app.settings2;

public class TemplateReinitTask implements Runnable {
    public final SdkSettings settings;

    public TemplateReinitTask(SdkSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        SdkSettings.templateReInitTask.run();
    }
}
