// Stand-in for myTarget SDK internal com.my.target.AdController (not served): only the members called.
package com.my.target;

public class AdController {
    public Object view;
    public boolean mediaOverlapped;

    public void setMediaOverlapped(boolean overlapped) {
        mediaOverlapped = overlapped;
    }
}
