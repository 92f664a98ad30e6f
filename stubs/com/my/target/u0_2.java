// Stand-in for myTarget SDK internal (a dialog presenter) com.my.target.u0_2 (not served): only the members called.
package com.my.target;

public class u0_2 {
}
