// Stand-in for myTarget SDK internal com.my.target.BaseResponseParser (not served): only the members called.
package com.my.target;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

import ads.CardItem;
import ads.ConfigState;
import ads.StatGroup;

/**
 * isXml checks for a leading "<" after trimming; extractJson returns null when the body will not
 * parse.
 */
public abstract class BaseResponseParser {
    public abstract CardItem parseResponse(String body, StatGroup group, CardItem item, ConfigState config,
            SectionSettings.Listener listener, SectionSettings settings, List urls, Context context);

    public abstract CardItem parseJsonAd(JSONObject json, StatGroup group, ConfigState config, Context context);

    public boolean isXml(String body) {
        return body != null && body.trim().startsWith("<");
    }

    public JSONObject extractJson(String body, SectionSettings.Listener listener, SectionSettings settings, List urls) {
        try {
            return new JSONObject(body);
        } catch (Throwable t) {
            return null;
        }
    }
}
