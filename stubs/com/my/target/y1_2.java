// Stand-in for myTarget SDK internal com.my.target.y1_2 (not served): only the members called.
package com.my.target;

public class y1_2 {
}
