/*
 * Mutable holder for a load outcome: result or error, headers, cache details, retries and key.
 */
package imageloader;

import java.util.Map;

import caching.CacheEntry;

public class NetworkResponse<T> {
    public T result;
    public Map<String, String> headers;
    public T error;
    public boolean fromCache;
    public CacheEntry cacheEntry;
    public int retryCount;
    public String key;
}
