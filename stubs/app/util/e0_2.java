// Stand-in for ExoPlayer internal app.util.e0_2 (Util) (not served or not public): only the members app.router.MultiCallback calls.
package app.util;

public final class e0_2 {
    /** Division rounded up. */
    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
