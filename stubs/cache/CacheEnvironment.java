// Stand-in for Pangle SDK internal cache.CacheEnvironment (not served): only the members called.
package cache;

import android.content.Context;

public class CacheEnvironment {
    public static Context context;
}
