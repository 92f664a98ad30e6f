// Stand-in for myTarget SDK internal adinfo.AdInfo (not served): only the members called.
package adinfo;

import ads.NativeBanner;

public class AdInfo {
    public final NativeBanner banner;

    public AdInfo(NativeBanner banner) {
        this.banner = banner;
    }
}
