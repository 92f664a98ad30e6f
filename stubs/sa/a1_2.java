// Stand-in for ExoPlayer internal sa.a1_2 (player): only its old track listener, which the served ExoPlayer 2.19 no longer has; only the members app.router.MultiCallback calls.
package sa;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface a1_2 {
    interface d_2 {
        void onTracksChanged(Object trackGroups, TrackSelectionArray selections);
    }
}
