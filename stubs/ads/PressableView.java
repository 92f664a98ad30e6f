// Stand-in for myTarget SDK internal ads.PressableView (not served): only the members called.
package ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PressableView extends FrameLayout {
    public View contentView;

    public PressableView(Context context) {
        super(context);
    }
}
