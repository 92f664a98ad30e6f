// Stand-in for myTarget SDK internal com.my.target.m7_2 (not served): only the members called.
package com.my.target;

public class m7_2 {
    public interface a_2 {}
}
