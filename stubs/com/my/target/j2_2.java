// Stand-in for myTarget SDK internal com.my.target.j2_2 (dialog) (not served or not public): only the members app.router.MultiCallback calls.
package com.my.target;

public class j2_2 {
    public boolean isShowing() {
        return false;
    }

    public void dismiss() {
    }
}
