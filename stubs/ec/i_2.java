// Stand-in for ExoPlayer internal ec.i_2 (track selections) (not served or not public): only the members app.router.MultiCallback calls.
package ec;

public class i_2 {
}
