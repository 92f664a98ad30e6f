// Stand-in for Guava internal (package-private in the served library) com.google.common.collect.n_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.google.common.collect;

public final class n_2 {
    public static final class b_2 {
        public static int a(int oldCapacity, int minCapacity) {
            return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
        }
    }
}
