// Stand-in for myTarget SDK internal (the ad view controller) com.my.target.m2_2 (not served): only the members called.
package com.my.target;

import android.view.View;

import ads.BillingViewModel;
import ads.RenderTarget;

public class m2_2 {
    public RenderTarget i;
    public b_2 c;
    public BillingViewModel b;
    public View view;
    public boolean shown;

    public void l() {
        shown = true;
    }

    public View j() {
        return view;
    }

    public interface b_2 {
    }
}
