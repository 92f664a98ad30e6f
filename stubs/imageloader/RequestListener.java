// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageloader.RequestListener (not served): only the members called.
package imageloader;

public interface RequestListener {
}
