// Stand-in for myTarget SDK internal ads.EndCardView (not served): only the members called.
package ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EndCardView extends LinearLayout {
    public final TextView titleView;
    public final ScaledImageView imageView;

    public EndCardView(Context context) {
        super(context);
        imageView = new ScaledImageView(context);
        titleView = new TextView(context);
        addView(imageView);
        addView(titleView);
    }
}
