// Stand-in for ironSource SDK internal com.ironsource.mediationsdk.adunit.b.d_2 (not served): only the members called.
package com.ironsource.mediationsdk.adunit.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {
    /** The events reported so far, kept in memory. */
    public final List<Object[]> events = new ArrayList<>();

    public final class a_2 {
        public final int a;
        public final int b;

        public a_2(int a, int b) {
            this.a = a;
            this.b = b;
        }
    }

    public void b(b_2 event, Map<String, Object> params, long time) {
        events.add(new Object[]{event, params, time});
    }
}
