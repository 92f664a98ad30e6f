// Stand-in for ExoPlayer internal ta.b_2 (analytics listener) (not served or not public): only the members app.router.MultiCallback calls.
package ta;

public interface b_2 {
    void N();
    void j0();
    void g();
    void x0();
    void p();
    void V();
    void L();
    void o0();
    void U();
    void T();
    void h0();

    final class a_2 {
    }
}
