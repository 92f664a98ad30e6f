// Stand-in for myTarget SDK internal ads.AdChoicesView (not served): only the members called.
package ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public int fixedHeight;

    public AdChoicesView(Context context) {
        super(context);
    }

    public void setFixedHeight(int height) {
        fixedHeight = height;
    }
}
