// Stand-in for myTarget SDK internal com.my.target.v_2 (not served): only the members called.
package com.my.target;

public interface v_2 {
}
