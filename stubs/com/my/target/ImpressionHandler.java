// Stand-in for myTarget SDK internal com.my.target.ImpressionHandler (not served): only the members called.
package com.my.target;

public interface ImpressionHandler {
    void onImpression();
}
