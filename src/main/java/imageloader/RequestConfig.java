/*
 * ImageConfig that carries only an executor, a downloader and a cache configuration copied from
 * its builder. Every other getter returns null. ImageLoader therefore builds its own sized default
 * memory, bitmap and disk caches for this config.
 */
package imageloader;

import java.util.concurrent.ExecutorService;

import cacheconfig.CacheConfig;
import imageapi.BitmapCache;
import imageapi.DiskCache;
import imageapi.Downloader;
import imageapi.Fetcher;
import imageapi.ImageConfig;
import imageapi.MemoryCache;

public class RequestConfig implements ImageConfig {
    public ExecutorService executor;
    public Downloader downloader;
    public CacheConfig cache;

    /**
     * Private, so only code within RequestConfig, including its nested builder class, can call it;
     * builder fields are copied as they are, nulls included.
     */
    private RequestConfig(RequestConfigBuilder builder) {
        executor = builder.executor;
        downloader = builder.downloader;
        cache = builder.cache;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public Downloader getDownloader() {
        return downloader;
    }

    @Override
    public CacheConfig getCacheConfig() {
        // A null here makes ImageLoader build its default cache configuration under the app cache
        // directory.
        return cache;
    }

    @Override
    public Fetcher getFetcher() {
        // Returning null for this and the remaining getters signals that no custom component is
        // supplied.
        return null;
    }

    @Override
    public MemoryCache getMemoryCache() {
        return null;
    }

    @Override
    public BitmapCache getBitmapCache() {
        return null;
    }

    @Override
    public DiskCache getDiskCache() {
        return null;
    }

    @Override
    public RequestListener getRequestListener() {
        return null;
    }

    /**
     * Public fields with no validation; any field left null stays null in the built config.
     */
    public static class RequestConfigBuilder {
        public ExecutorService executor;
        public Downloader downloader;
        public CacheConfig cache;
    }
}
