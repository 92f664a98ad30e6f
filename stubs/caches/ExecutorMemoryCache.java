// Stand-in for an SDK's bundled image loader (guess: Pangle) internal caches.ExecutorMemoryCache (not served): only the members called.
package caches;

import imageapi.MemoryCache;

public class ExecutorMemoryCache implements MemoryCache {
    public final MemoryCache cache;

    public ExecutorMemoryCache(MemoryCache cache) {
        this.cache = cache;
    }
}
