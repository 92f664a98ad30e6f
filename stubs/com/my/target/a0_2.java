// Stand-in for myTarget SDK internal com.my.target.a0_2 (not served): only the members called.
package com.my.target;

import android.content.Context;

public class a0_2 {
    /** A card list's listener; it reports the visible cards through b. */
    public static class a_2 implements d_2.a_2 {
        public final b_2 b = new b_2();
    }

    public static class b_2 {
        public int[] lastVisible = new int[0];

        public void c(int[] visibleCardNumbers, Context context) {
            lastVisible = visibleCardNumbers;
        }
    }
}
