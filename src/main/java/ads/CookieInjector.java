/*
 * Copies cookies from a java.net CookieHandler into an outgoing URLConnection's request headers.
 * applyCookies asks the handler for headers matching the connection's URL and adds each value as a
 * request property. It has to run before the connection connects, because request properties
 * cannot be added afterwards.
 */
package ads;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for injecting cookies into URL requests
 **/
public final class CookieInjector {

    public static volatile CookieInjector instance;
    public final CookieHandler cookieHandler;

    public CookieInjector(CookieManager cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    /**
     * Sets cookie (if they exist) to URL connection
     **/
    public void applyCookies(
        URLConnection urlConnection
    ) {
        Map<String, List<String>> headers = new HashMap<>();
        URI uri = URI.create(urlConnection.getURL().toString());

        try {
            // The empty header map means the handler picks cookies by URI alone. Any failure
            // inside the try, such as addRequestProperty on an already connected connection, is
            // logged rather than thrown.
            Map<String, List<String>> cookies = cookieHandler.get(uri, headers);
            for (Map.Entry<String, List<String>> entry : cookies.entrySet()) {
                String key = entry.getKey();
                for (String cookie : entry.getValue()) {
                    urlConnection.addRequestProperty(key, cookie);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.logException(t,
                    new StringBuilder("MyTargetCookieManager: Unable to set cookies to urlconnection - "));
        }
    }
}
