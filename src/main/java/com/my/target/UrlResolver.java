/*
 * Holds a URL with an optional callback and offers static helpers that decode percent-encoded URLs
 * as UTF-8, test for an https prefix and match known app store prefixes.
 */
package com.my.target;

import android.text.TextUtils;

import java.net.URLDecoder;

public class UrlResolver {

    // URL prefixes that identify app store links
    public static final String[] storePrefixes = new String[]{
            "http://play.google.com",
            "https://play.google.com",
            "http://market.android.com",
            "https://market.android.com",
            "market://",
            "samsungapps://"
    };

    public final String url;
    public UrlResolverMarker callback;

    public UrlResolver(String url) {
        this.url = url;
    }

    public static String decodeUrl(String url) {
        String result;
        try {
            result = URLDecoder.decode(url, "UTF-8");
        } catch (Throwable th) {
            ads.ErrorLogger.logException(th, new StringBuilder("UrlResolver: Unable to decode url - "));
            // When decoding throws, the error is logged and the input is returned unchanged.
            result = url;
        }
        return result;
    }

    public static boolean isHttpsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("https");
    }

    public static boolean isStoreUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Stops at the first prefix that matches, and null or empty input returns false
            // without scanning.
            for (String str : storePrefixes) {
                if (url.startsWith(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface UrlResolverMarker {

    }
}
