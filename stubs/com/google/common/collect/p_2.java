// Stand-in for Guava internal (package-private in the served library) com.google.common.collect.p_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.google.common.collect;

import java.util.Arrays;
import java.util.List;

public final class p_2 {
    public static List r(Object[] items, int size) {
        return ImmutableList.copyOf(Arrays.copyOf(items, size));
    }
}
