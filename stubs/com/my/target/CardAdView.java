// Stand-in for myTarget SDK internal com.my.target.CardAdView (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import ads.ExtendedAdItem;
import ads.PromoCardContainer;

/**
 * Keeps the restored state and slider listener in fields; setupCards ignores its cards.
 */
public class CardAdView extends View implements PromoCardContainer {
    public PromoCardSlider.Listener listener;
    public Parcelable state;

    public CardAdView(Context context) {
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
    public void setupCards(List<ExtendedAdItem> cards) {
    }

    @Override
    public void setPromoCardSliderListener(PromoCardSlider.Listener listener) {
        this.listener = listener;
    }
}
