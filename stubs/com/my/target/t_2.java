// Stand-in for myTarget SDK internal com.my.target.t_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.target;

public class t_2 {
    public interface d_2 {
        void d();
    }
}
