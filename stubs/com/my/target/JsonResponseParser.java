// Stand-in for myTarget SDK internal com.my.target.JsonResponseParser (not served): only the members called.
package com.my.target;

import java.util.List;

import org.json.JSONObject;

public class JsonResponseParser {
    public static JSONObject parseJson(String body, RequestTracker.Listener listener, RequestTracker tracker, List urls) {
        try {
            return new JSONObject(body);
        } catch (Throwable t) {
            return null;
        }
    }
}
