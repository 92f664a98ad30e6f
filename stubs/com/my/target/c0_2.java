// Stand-in for myTarget SDK internal com.my.target.c0_2 (not served): only the members called.
package com.my.target;

public class c0_2 {
    public interface b_2 {}
}
