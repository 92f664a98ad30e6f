// Stand-in for Crashlytics internal settings.SettingsQuery (SettingsRequest) (not served): only the members called.
package settings;

import identity.DeviceIdManager;

public class SettingsQuery {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public DeviceIdManager idManager;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;
}
