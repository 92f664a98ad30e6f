// Stand-in for Crashlytics internal identity.DeviceIdManager (IdManager) (not served): only the members called.
package identity;

public interface DeviceIdManager {
    String installationId();
}
