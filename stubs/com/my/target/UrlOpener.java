// Stand-in for the myTarget SDK internal that opens a url in the browser (obfuscated, and mis-packaged under Guava's package as com.google.common.collect.g0_2) (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    public static void open(String url, Context context) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
    }
}
