// Stand-in for myTarget SDK internal (the banner holding its web view) com.my.target.s_2 (not served): only the members called.
package com.my.target;

public class s_2 {
    public BannerWebView webView;
}
