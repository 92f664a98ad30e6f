// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.RequestBuilderFactory (not served): only the members called.
package imageapi;

public interface RequestBuilderFactory {
    RequestBuilder createRequest(String url);
}
