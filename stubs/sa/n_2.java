// Stand-in for ExoPlayer internal sa.n_2 (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public class n_2 {
}
