// Stand-in for Google datatransport internal na.h_2 (uploader) (not served or not public): only the members app.router.MultiCallback calls.
package na;

public class h_2 {
    public final Store c = new Store();
    public final Metrics i = new Metrics();

    public static class Store {
        public void s(Iterable events) {
        }
    }

    public static class Metrics {
        public void e(long count, la.c_2.a_2 reason, String logSource) {
        }
    }
}
