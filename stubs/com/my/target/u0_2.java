// Stand-in for myTarget SDK internal com.my.target.u0_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.target;

public class u0_2 {
}
