// Stand-in for ExoPlayer internal app.util.q_2 (ListenerSet) (not served or not public): only the members app.router.MultiCallback calls.
package app.util;

public final class q_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void b(Object listener, m_2 flags);
    }
}
