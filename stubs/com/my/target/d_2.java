// Stand-in for myTarget SDK internal com.my.target.d_2 (not served): only the members called.
package com.my.target;

public class d_2 {
    public interface a_2 {}
}
