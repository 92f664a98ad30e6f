/*
 * Contract for attaching an ad to a root view with its selectable child views, media index and
 * media view, and for detaching it again; it also exposes an AdInfo.
 */
package ads;

import android.view.View;

import adinfo.AdInfo;
import views.MediaAdView;

import java.util.List;

public interface NativeViewRegistry {

    void registerView(View adView, List<View> selectable, int mediaAdIndex, MediaAdView mediaAdView);

    AdInfo getAdInfo();

    void unregisterView();

    interface Listener {
    }
}
