// Stand-in for myTarget SDK internal ads.CardView (not served): only the members called.
package ads;

import android.content.Context;

import com.my.target.q1_2;

public class CardView {
    public final ViewSpec spec;
    public final q1_2 engine;
    public final Context context;

    public CardView(ViewSpec spec, q1_2 engine, Context context) {
        this.spec = spec;
        this.engine = engine;
        this.context = context;
    }
}
