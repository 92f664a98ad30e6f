// Stand-in for an SDK's bundled image loader (guess: Pangle) internal diskcache.DiskCacheImpl (not served): only the members called.
package diskcache;

import java.io.File;
import java.util.concurrent.ExecutorService;

import imageapi.DiskCache;

public class DiskCacheImpl implements DiskCache {
    public final String key;
    public final File directory;
    public final ExecutorService executor;

    public DiskCacheImpl(String key, File directory, ExecutorService executor) {
        this.key = key;
        this.directory = directory;
        this.executor = executor;
    }
}
