// Stand-in for Pangle SDK internal app.settings2.SettingsFetcher (not served): only the members called.
package app.settings2;

public class SettingsFetcher {
    private static final SettingsFetcher instance = new SettingsFetcher();

    public static SettingsFetcher getInstance() {
        return instance;
    }

    public void requestSettings(int reason, boolean force) {
    }

    public void schedule() {
    }
}
