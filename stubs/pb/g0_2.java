// Stand-in for ExoPlayer internal pb.g0_2 (track group) (not served or not public): only the members app.router.MultiCallback calls.
package pb;

import sa.i0_2;

public class g0_2 {
    public int b;
    public i0_2[] d = {};
}
