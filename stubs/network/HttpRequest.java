// Stand-in for Crashlytics internal network.HttpRequest (HttpGetRequest) (not served): only the members called.
package network;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }
}
