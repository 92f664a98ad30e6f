// Stand-in for ironSource SDK internal com.ironsource.mediationsdk.adunit.b.b_2 (not served): an event key.
package com.ironsource.mediationsdk.adunit.b;

public class b_2 {
}
