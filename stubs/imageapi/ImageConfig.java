// Stand-in for an SDK's bundled image loader (guess: Pangle) internal imageapi.ImageConfig (not served): only the members called.
package imageapi;

import java.util.concurrent.ExecutorService;

import cacheconfig.CacheConfig;
import imageloader.RequestListener;

public interface ImageConfig {
    ExecutorService getExecutor();

    Downloader getDownloader();

    CacheConfig getCacheConfig();

    Fetcher getFetcher();

    MemoryCache getMemoryCache();

    BitmapCache getBitmapCache();

    DiskCache getDiskCache();

    RequestListener getRequestListener();
}
