// Stand-in for ExoPlayer internal ic.i_2 (video size) (not served or not public): only the members app.router.MultiCallback calls.
package ic;

public class i_2 {
}
