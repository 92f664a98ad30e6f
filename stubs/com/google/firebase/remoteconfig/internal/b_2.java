// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.b_2 (config container, not served): no member is called.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
}
