// Stand-in for myTarget SDK internal (an ad renderer) com.my.target.f2_2 (not served): only the members called.
package com.my.target;

import ads.RenderTarget;

public class f2_2 implements RenderTarget {
    public boolean destroyed;

    public void d() {
        destroyed = true;
    }
}
