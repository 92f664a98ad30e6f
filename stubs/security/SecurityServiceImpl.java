// Stand-in for Pangle SDK internal security.SecurityServiceImpl (not served): only the members called.
package security;

public class SecurityServiceImpl implements SecurityService {
    public Manager manager;
    public String sha1;

    public boolean isEnabled() {
        return manager != null;
    }

    public void ensureInitialized() {
    }

    public String fetchSha1() {
        return sha1;
    }

    public static class Manager {
        public String deviceId;

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
