// Stand-in for myTarget SDK internal (an ad loader) com.my.target.s1_2 (not served): only the members called.
package com.my.target;

public class s1_2 {
    public boolean loaded;

    public void m() {
        loaded = true;
    }
}
