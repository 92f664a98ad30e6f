// Stand-in for myTarget SDK internal ads.BannerConverter (not served): only the members called.
package ads;

import android.content.Context;

import org.json.JSONObject;

public class BannerConverter {
    public final StatGroup group;
    public final ConfigState config;
    public final Context context;

    public BannerConverter(StatGroup group, ConfigState config, Context context) {
        this.group = group;
        this.config = config;
        this.context = context;
    }

    public void convert(JSONObject json, NativeBanner banner) {
        banner.id = json.optString("bannerID", banner.id);
        banner.title = json.optString("title", banner.title);
        banner.description = json.optString("description", banner.description);
    }
}
