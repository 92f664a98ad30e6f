// Stand-in for myTarget SDK internal ads.ViewContainer (not served): only the members called.
package ads;

import android.view.View;

public class ViewContainer {
    public View closeButton;
    public View skipButton;
}
