// Stand-in for myTarget SDK internal com.my.target.RequestTracker (not served): only the members called.
package com.my.target;

public class RequestTracker {
    public interface Listener {
    }
}
