// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.MemoryCache (not served): only the members called.
package imageapi;

public interface MemoryCache {
}
