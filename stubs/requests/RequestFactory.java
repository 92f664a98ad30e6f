// Stand-in for Crashlytics internal requests.RequestFactory (HttpRequestFactory) (not served): only the members called.
package requests;

public interface RequestFactory {
}
