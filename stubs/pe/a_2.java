// Stand-in for Firebase components internal pe.a_2 (deferred) (not served or not public): only the members app.router.MultiCallback calls.
package pe;

public interface a_2 {
    interface a_3 {
        void a(b_2 provider);
    }
}
