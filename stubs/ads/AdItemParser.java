// Stand-in for myTarget SDK internal ads.AdItemParser (not served): only the members called.
package ads;

import android.content.Context;

import org.json.JSONObject;

public class AdItemParser {
    public final StatGroup group;
    public final ConfigState config;
    public final Context context;
    public final int kind;

    public AdItemParser(StatGroup group, ConfigState config, Context context, int kind) {
        this.group = group;
        this.config = config;
        this.context = context;
        this.kind = kind;
    }

    public static AdItemParser create(StatGroup group, ConfigState config, Context context) {
        return new AdItemParser(group, config, context, 0);
    }

    public InterstitialAd2 parseAd(JSONObject json, String mraidJs) {
        return null;
    }

    public TitledItem parseStat(JSONObject json, float duration) {
        String type = json.optString("type");
        String url = json.optString("url");
        return type.isEmpty() || url.isEmpty() ? null : new TitledItem(type, url);
    }

    public void parseRules(AdContainer container, JSONObject json, String id, float duration) {
    }
}
