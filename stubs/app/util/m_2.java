// Stand-in for ExoPlayer internal app.util.m_2 (FlagSet) (not served or not public): only the members app.router.MultiCallback calls.
package app.util;

public final class m_2 {
    public int[] flags = {};

    public int c() {
        return flags.length;
    }

    public int b(int index) {
        return flags[index];
    }
}
