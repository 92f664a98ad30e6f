// Stand-in for myTarget SDK internal com.my.target.d0_2 (not served): only the members called.
package com.my.target;

public class d0_2 {
    public interface a_2 {
        void d();
    }
}
