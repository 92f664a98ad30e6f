// Stand-in for myTarget SDK internal com.my.target.d0_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.target;

public class d0_2 {
    public interface a_2 {
        void a();
    }
}
