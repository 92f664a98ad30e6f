// Stand-in for myTarget SDK internal (the rewarded ad) com.my.target.d1_2 (not served): only the members called.
package com.my.target;

public class d1_2 {
    public boolean rewarded;

    public void f() {
        rewarded = true;
    }
}
