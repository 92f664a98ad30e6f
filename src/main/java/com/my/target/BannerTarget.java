/*
 * Receives a Banner through one setter and nests an empty marker interface.
 */
package com.my.target;

import ads.Banner;

public interface BannerTarget {

    void setBanner(Banner bannerWrapper);

    interface Marker {

    }
}
