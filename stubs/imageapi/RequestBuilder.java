// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.RequestBuilder (not served): only the members called.
package imageapi;

public interface RequestBuilder {
}
