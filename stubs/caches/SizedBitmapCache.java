// Stand-in for an SDK's bundled image loader (guess: Pangle) internal caches.SizedBitmapCache (not served): only the members called.
package caches;

import imageapi.BitmapCache;

public class SizedBitmapCache implements BitmapCache {
    public final int maxSize;
    public final int maxCount;

    public SizedBitmapCache(int maxSize, int maxCount) {
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }
}
