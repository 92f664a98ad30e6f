// Stand-in for ExoPlayer internal sa.q1_2 (not served or not public): only the members app.router.MultiCallback calls.
package sa;

public class q1_2 {
}
