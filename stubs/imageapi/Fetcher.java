// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.Fetcher (not served): only the members called.
package imageapi;

public interface Fetcher {
}
