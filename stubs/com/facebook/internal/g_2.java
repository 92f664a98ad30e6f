// Stand-in for Facebook SDK internal com.facebook.internal.g_2 (app settings) (not served or not public): only the members app.router.MultiCallback calls.
package com.facebook.internal;

public class g_2 {
    public boolean g;
}
