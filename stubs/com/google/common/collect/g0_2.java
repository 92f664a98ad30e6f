// Stand-in for myTarget SDK internal (mis-packaged under Guava's package) com.google.common.collect.g0_2 (not served): only the members called.
package com.google.common.collect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class g0_2 {
    public static void a(String url, Context context) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
    }
}
