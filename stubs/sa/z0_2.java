// Stand-in for ExoPlayer internal sa.z0_2 (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public class z0_2 {
}
