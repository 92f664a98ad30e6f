// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.BitmapCache (not served): only the members called.
package imageapi;

public interface BitmapCache {
}
