// Stand-in for ExoPlayer internal ta.w_2 (analytics collector) (not served or not public): only the members app.router.MultiCallback calls.
package ta;

import android.util.SparseArray;

public class w_2 {
    public final SparseArray<b_2.a_2> f = new SparseArray<>();
}
