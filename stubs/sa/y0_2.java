// Stand-in for ExoPlayer internal sa.y0_2 (playback info) (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public class y0_2 {
    public Object h;
}
