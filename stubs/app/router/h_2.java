// Stand-in for SDK internal app.router.h_2 (not served or not public): only the members app.router.MultiCallback calls.
package app.router;

public class h_2 {
    public interface a_2 {
        void a();
    }
}
