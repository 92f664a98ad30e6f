// Stand-in for Vungle SDK internal storage.CacheDirProvider (CacheManager) (not served): only the members called.
package storage;

import java.io.File;

public interface CacheDirProvider {
    File cacheDir();
}
