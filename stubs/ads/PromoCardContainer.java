// Stand-in for myTarget SDK internal ads.PromoCardContainer (not served): only the members called.
package ads;

import android.os.Parcelable;
import android.view.View;

import java.util.List;

import com.my.target.PromoCardSlider;

public interface PromoCardContainer {
    View getView();

    void restoreState(Parcelable state);

    void setupCards(List<ExtendedAdItem> cards);

    void setPromoCardSliderListener(PromoCardSlider.Listener listener);

    void setVisibility(int visibility);
}
