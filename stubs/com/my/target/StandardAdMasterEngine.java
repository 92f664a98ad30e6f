// Stand-in for myTarget SDK internal com.my.target.StandardAdMasterEngine (obfuscated as s0_2; its name is the one its log line shows) (not served): only the members called.
package com.my.target;

import ads.SingleCardItem;

public class StandardAdMasterEngine {
    public SingleCardItem current;

    public void b(SingleCardItem item) {
        current = item;
    }

    public void f() {
        current = null;
    }
}
