// Stand-in for myTarget SDK internal ads.NativeAdSection (not served): only the members called.
package ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediation.MediationSection;

public class NativeAdSection extends CardItem {
    public static final Map<String, String> idCache = new HashMap<>();
    public final List<NativeBanner> banners = new ArrayList<>();
    public MediationSection mediationSection;

    public NativeAdSection() {
        super(0);
    }

    public int getBannerCount() {
        return banners.size();
    }
}
