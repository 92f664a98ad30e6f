// Stand-in for Firebase Crashlytics' report sending coordinator (not served): no member is called.
package crashreports;

public final class ReportCoordinator {
}
