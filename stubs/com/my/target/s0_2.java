// Stand-in for myTarget SDK internal (the standard ad engine) com.my.target.s0_2 (not served): only the members called.
package com.my.target;

import ads.SingleCardItem;

public class s0_2 {
    public SingleCardItem current;

    public void b(SingleCardItem item) {
        current = item;
    }

    public void f() {
        current = null;
    }
}
