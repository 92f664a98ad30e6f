// Stand-in for myTarget SDK internal com.my.target.u2_2 (not served): only the members called.
package com.my.target;

import android.content.Context;

import ads.BillingViewModel;

public class u2_2 {
    public interface a_2 {
        void f(BillingViewModel ad, Context context);
    }
}
