// Stand-in for Flurry's event record internals (not served), under the name the app uses: only the members called.
package app.sdk;

public final class EventRecord {
    public enum Kind { CUSTOM }
}
