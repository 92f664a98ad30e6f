// Stand-in for ExoPlayer internal sa.a1_2 (player) (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public interface a1_2 {
    final class b_2 {
    }

    interface d_2 {
        void onTracksChanged(Object trackGroups, ec.i_2 selections);
    }
}
