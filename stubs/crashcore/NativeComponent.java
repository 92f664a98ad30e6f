// Stand-in for Firebase Crashlytics' native component interface (not served): no member is called.
package crashcore;

public interface NativeComponent {
}
