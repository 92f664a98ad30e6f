// Stand-in for an SDK's bundled image loader (guess: Pangle) internal cacheconfig.CacheConfig (not served): only the members called.
package cacheconfig;

import java.io.File;

public class CacheConfig {
    public static CacheConfig defaultConfig;
    public String key;
    public int maxSize;
    public File directory;

    public static CacheConfig fromDirectory(File directory) {
        CacheConfig config = new CacheConfig();
        config.directory = directory;
        config.key = directory.getPath();
        return config;
    }
}
