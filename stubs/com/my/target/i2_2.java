// Stand-in for myTarget SDK internal (the interstitial ad) com.my.target.i2_2 (not served): only the members called.
package com.my.target;

import ads.BillingViewModel;

public class i2_2 {
    public k1_2 k;
    public BillingViewModel b;

    public interface b_2 {
    }
}
