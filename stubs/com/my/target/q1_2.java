// Stand-in for myTarget SDK internal com.my.target.q1_2 (not served): only the members called.
package com.my.target;

public class q1_2 {
}
