// Stand-in for ExoPlayer internal sa.i0_2 (format) (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public class i0_2 {
    public int r;
    public int s;
}
