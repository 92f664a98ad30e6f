// Stand-in for myTarget SDK internal com.my.target.MediationParser (not served): only the members called.
package com.my.target;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

import ads.CardItem;
import ads.ConfigState;
import ads.StatGroup;
import mediation.MediationSection;

/**
 * Only stores its constructor arguments; parse yields an empty MediationSection when the JSON has
 * a "networks" array, else null.
 */
public class MediationParser {
    public final Object parser;
    public final StatGroup group;
    public final ConfigState config;
    public final Context context;

    public MediationParser(Object parser, StatGroup group, ConfigState config, Context context) {
        this.parser = parser;
        this.group = group;
        this.config = config;
        this.context = context;
    }

    public MediationSection parse(JSONObject json) {
        return json.optJSONArray("networks") == null ? null : new MediationSection();
    }

    public interface Listener {
    }

    public interface BannerParser {
        CardItem parseBanner(JSONObject data, StatGroup source, ConfigState config, Context context);

        CardItem parseSection(String body, StatGroup source, CardItem section, ConfigState config,
                RequestTracker.Listener listener, RequestTracker tracker, List urls, Context context);
    }
}
