// Stand-in for Crashlytics internal http.ServerResponse (HttpResponse) (not served): only the members called.
package http;

public class ServerResponse {
    public final int code;
    public final String body;

    public ServerResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
