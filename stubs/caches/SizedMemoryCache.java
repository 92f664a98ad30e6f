// Stand-in for an SDK's bundled image loader (guess: Pangle) internal caches.SizedMemoryCache (not served): only the members called.
package caches;

import imageapi.MemoryCache;

public class SizedMemoryCache implements MemoryCache {
    public final int maxSize;
    public final int maxCount;

    public SizedMemoryCache(int maxSize, int maxCount) {
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }
}
