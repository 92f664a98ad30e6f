// Stand-in for MyTracker SDK internal com.my.tracker.obfuscated.l0_2 (not served or not public): only the members app.router.MultiCallback calls.
package com.my.tracker.obfuscated;

public class l0_2 {
}
