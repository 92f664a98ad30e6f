// Stand-in for myTarget SDK internal (an ad session) com.my.target.k1_2 (not served): only the members called.
package com.my.target;

import ads.BillingViewModel;

public class k1_2 {
    public final Tracker c = new Tracker();
    public boolean released;

    public void a() {
        released = true;
    }

    public static class Tracker {
        public BillingViewModel last;

        public void d() {
            last = null;
        }

        public void d(BillingViewModel ad) {
            last = ad;
        }
    }
}
