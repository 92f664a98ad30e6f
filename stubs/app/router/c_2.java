// Stand-in for Facebook SDK internal app.router.c_2 (app-event logger) (not served or not public): only the members app.router.MultiCallback calls.
package app.router;

public class c_2 {
    public static final c_2 a = new c_2();

    public void a(String appId) {
    }
}
