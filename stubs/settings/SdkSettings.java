// Stand-in for Pangle SDK internal settings.SdkSettings (init state) (not served): only the members called.
package settings;

public class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    public Object contextProvider;

    public static SdkSettings getInstance() {
        return instance;
    }
}
