// Stand-in for a Firebase Crashlytics settings holder (not served): only the members called.
package sdkconfig;

public final class SdkSettings {
    public static int level;
}
