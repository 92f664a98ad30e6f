// Stand-in for an SDK's bundled image loader (guess: Pangle) internal caching.CacheEntry (not served): only the members called.
package caching;

public class CacheEntry {
}
