// Stand-in for myTarget SDK internal com.my.target.g2_2 (not served): only the members called.
package com.my.target;

public class g2_2 {
    public interface d_2 {}
}
