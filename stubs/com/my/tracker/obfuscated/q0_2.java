// Stand-in for MyTracker SDK internal com.my.tracker.obfuscated.q0_2 (not served): only the members called.
package com.my.tracker.obfuscated;

import java.util.ArrayList;
import java.util.List;

public class q0_2 {
    public final List<Object> sent = new ArrayList<>();

    public void b(List list) {
        sent.addAll(list);
    }
}
