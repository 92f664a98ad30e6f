// Stand-in for myTarget SDK internal ads.PromoCardSliderView (not served): only the members called.
package ads;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import com.my.target.PromoCardSlider;

public class PromoCardSliderView extends View implements PromoCardSlider, PromoCardContainer {
    public PromoCardSlider.Listener listener;
    public Parcelable state;

    public PromoCardSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void restoreState(Parcelable state) {
        this.state = state;
    }

    @Override
    public Parcelable getState() {
        return state;
    }

    @Override
    public void setupCards(List<ExtendedAdItem> cards) {
    }

    @Override
    public void setPromoCardSliderListener(PromoCardSlider.Listener listener) {
        this.listener = listener;
    }

    @Override
    public int[] getVisibleCardNumbers() {
        return new int[0];
    }

    @Override
    public void dispose() {
        listener = null;
    }
}
