// Stand-in for myTarget SDK internal com.my.target.BannerSection (not served): only the members called.
package com.my.target;

public class BannerSection {
    public BannerViewController.Listener listener;
}
