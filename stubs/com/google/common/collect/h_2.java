// Stand-in for Guava internal (package-private in the served library) com.google.common.collect.h_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.google.common.collect;

public final class h_2 {
    public static void b(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative");
    }
}
