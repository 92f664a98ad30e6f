// Stand-in for myTarget SDK internal com.my.target.CarouselContract (not served): only the members called.
package com.my.target;

public interface CarouselContract {
    interface ItemChangeListener {
    }
}
