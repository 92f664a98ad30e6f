// Stand-in for myTarget SDK internal com.my.target.p0_2 (not served): only the members called.
package com.my.target;

public class p0_2 {
    public interface d_2 {
        void a();
    }
}
