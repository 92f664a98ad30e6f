// Stand-in for ExoPlayer internal ec.c_2 (track selector) (not served or not public): only the members app.router.MultiCallback calls.
package ec;

import java.util.List;

import pb.g0_2;

public class c_2 {
    public static class d_2 {
        public int j;
        public int k;
        public boolean l;
    }

    public static class g_2 {
        public g_2(int groupIndex, g0_2 group, int trackIndex, d_2 parameters, int support, String language) {
        }
    }

    public static class i_2 {
        public i_2(int groupIndex, g0_2 group, int trackIndex, d_2 parameters, int support, int mixedSupport, boolean withinMaxPixels) {
        }
    }

    public static class h_2 {
        public interface a_2 {
            List d(int groupIndex, g0_2 group, int[] supports);
        }
    }
}
