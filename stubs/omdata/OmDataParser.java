// Stand-in for myTarget SDK internal omdata.OmDataParser (not served): only the members called.
package omdata;

import android.content.Context;

import org.json.JSONObject;

import ads.ConfigState;
import app.core.AppTaskHolder;

public class OmDataParser {
    public final ConfigState config;
    public final String id;
    public final boolean enabled;
    public final Context context;

    public OmDataParser(ConfigState config, String id, boolean enabled, Context context) {
        this.config = config;
        this.id = id;
        this.enabled = enabled;
        this.context = context;
    }

    public AppTaskHolder parse(AppTaskHolder layout, JSONObject omData) {
        return layout;
    }
}
