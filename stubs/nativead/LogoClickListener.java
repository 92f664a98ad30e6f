// Stand-in for Pangle SDK internal nativead.LogoClickListener (not served): only the members called.
package nativead;

import android.view.View;

public class LogoClickListener implements View.OnClickListener {
    public final NativeAdRenderer renderer;

    public LogoClickListener(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onClick(View view) {
    }
}
