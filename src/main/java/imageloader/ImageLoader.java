/*
 * Resolves image-loading caches, an executor and a cache configuration from an ImageConfig. The
 * constructor installs a process-wide default CacheConfig, using either the config's own or one
 * built on an "image" folder in the app cache directory. Each cache getter falls back to that
 * default when given null. Memory, bitmap and disk caches are created lazily, one per CacheConfig
 * key string. A getter prefers an instance supplied by ImageConfig and otherwise builds a sized
 * default. The default disk cache shares the executor returned by getExecutor.
 */
package imageloader;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import cacheconfig.CacheConfig;
import caches.ExecutorMemoryCache;
import caches.SizedBitmapCache;
import caches.SizedMemoryCache;
import diskcache.DiskCacheImpl;
import imageapi.BitmapCache;
import imageapi.DiskCache;
import imageapi.Downloader;
import imageapi.Fetcher;
import imageapi.ImageConfig;
import imageapi.MemoryCache;
import threading.ExecutorDefaults;
import threading.NamedThreadFactory;

public class ImageLoader {
    public final ImageConfig config;
    /**
     * Concurrent map, unlike the three cache maps below, which are plain HashMaps filled by
     * getters that take no lock.
     */
    public Map<String, List<ImageRequest>> pendingRequests = new ConcurrentHashMap<>();
    public ExecutorService executor;
    public Downloader networkStack;
    public Fetcher fetcher;
    public Map<String, MemoryCache> memoryCaches = new HashMap<>();
    public Map<String, BitmapCache> bitmapCaches = new HashMap<>();
    public Map<String, DiskCache> diskCaches  = new HashMap<>();
    public RequestListener requestListener;

    public ImageLoader(Context context, ImageConfig config) {
        this.config = config;
        CacheConfig cacheConfig = config.getCacheConfig();
        if (cacheConfig != null) {
            // defaultConfig is static, so constructing a second ImageLoader replaces the default
            // seen by every loader in the process.
            CacheConfig.defaultConfig = cacheConfig;
        } else {
            cacheConfig = CacheConfig.fromDirectory(new File(context.getCacheDir(), "image"));
            CacheConfig.defaultConfig = cacheConfig;
        }
    }

    public MemoryCache getMemoryCache(CacheConfig cacheConfig) {
        // A null argument selects the static default installed by the constructor.
        final CacheConfig config = cacheConfig != null ? cacheConfig : CacheConfig.defaultConfig;

        // Caches are shared per key string, so two CacheConfig objects whose keys print the same
        // get one cache instance, even if their maxSize differs.
        String key = config.key.toString();

        MemoryCache memoryCache = memoryCaches.get(key);
        if (memoryCache == null) {
            // A supplied memory cache is wrapped in ExecutorMemoryCache just like the default one,
            // so every stored memory cache carries that wrapper.
            memoryCache = this.config.getMemoryCache();
            if (memoryCache != null) {
                memoryCache = new ExecutorMemoryCache(memoryCache);
            } else {
                memoryCache = new ExecutorMemoryCache(new SizedMemoryCache(config.maxSize, Integer.MAX_VALUE));
            }
            memoryCaches.put(key, memoryCache);
        }

        return memoryCache;
    }

    public BitmapCache getBitmapCache(CacheConfig cacheConfig) {
        final CacheConfig config = cacheConfig != null ? cacheConfig : CacheConfig.defaultConfig;

        String key = config.key.toString();
        BitmapCache bitmapCache = bitmapCaches.get(key);
        if (bitmapCache == null) {
            bitmapCache = this.config.getBitmapCache();
            if (bitmapCache == null) {
                // Unlike memory caches, bitmap caches are stored without an ExecutorMemoryCache
                // wrapper.
                bitmapCache = new SizedBitmapCache(config.maxSize, Integer.MAX_VALUE);
            }
            bitmapCaches.put(key, bitmapCache);
        }

        return bitmapCache;
    }

    public DiskCache getDiskCache(CacheConfig cacheConfig) {
        final CacheConfig config = cacheConfig != null ? cacheConfig : CacheConfig.defaultConfig;
        DiskCache diskCache;

        String key = config.key.toString();
        diskCache = diskCaches.get(key);
        if (diskCache == null) {
            diskCache = this.config.getDiskCache();
            if (diskCache == null) {
                // Building the default disk cache calls getExecutor, which creates the shared
                // executor if it does not exist yet.
                diskCache = new DiskCacheImpl(config.key, config.directory, getExecutor());
            }
            diskCaches.put(key, diskCache);
        }

        return diskCache;
    }

    public ExecutorService getExecutor() {

        // Created once on first use and then reused by every default disk cache.
        if (executor == null) {
            executor = config.getExecutor();
            if (executor == null) {
                TimeUnit timeUnit = ExecutorDefaults.DEFAULT_TIME_UNIT;
                // One core thread and at most two threads, with a 30-unit keep-alive. Because the
                // LinkedBlockingQueue has no bound, tasks wait behind the core thread instead of
                // starting a second thread.
                ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 2, 30L, ExecutorDefaults.DEFAULT_TIME_UNIT,
                        new LinkedBlockingQueue<>(), new NamedThreadFactory("default"));
                executor = threadPool;
                // The core thread may also exit after 30 idle units, so an idle loader holds no
                // threads.
                threadPool.allowCoreThreadTimeOut(true);
            }
        }
        return executor;
    }
}
