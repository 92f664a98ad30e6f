// Stand-in for myTarget SDK internal com.my.target.NativeAdViewHolder (not served): only the members called.
package com.my.target;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.AdChoicesView;
import views.IconAdView;
import views.MediaAdView;

/**
 * Holds the ad view and each clickable view weakly, giving each the click listener and marking the
 * whole view clickable when the ad view is among them; icon and slider lookups return the first
 * depth-first match.
 */
public class NativeAdViewHolder {
    public final WeakReference<ViewGroup> adViewRef;
    public List<WeakReference<View>> clickableViews;
    public WeakReference<MediaAdView> mediaViewRef;
    public WeakReference<ViewabilityView> viewabilityViewRef;
    public WeakReference<AdChoicesView> adChoicesViewRef;
    public boolean wholeViewClickable;

    public NativeAdViewHolder(ViewGroup adView, List<View> clickViews, MediaAdView mediaAdView,
            View.OnClickListener clickListener) {
        adViewRef = new WeakReference<>(adView);
        if (clickViews != null) {
            clickableViews = new ArrayList<>();
            for (View view : clickViews) {
                clickableViews.add(new WeakReference<>(view));
                view.setOnClickListener(clickListener);
                wholeViewClickable |= view == adView;
            }
        }
        mediaViewRef = mediaAdView == null ? null : new WeakReference<>(mediaAdView);
    }

    public ViewGroup getAdView() {
        return adViewRef.get();
    }

    public MediaAdView getMediaAdView() {
        return mediaViewRef == null ? null : mediaViewRef.get();
    }

    public IconAdView getIconView() {
        return findChild(getAdView(), IconAdView.class);
    }

    public PromoCardSlider getPromoCardSlider() {
        return findChild(getAdView(), PromoCardSlider.class);
    }

    public void clearClickListeners(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setOnClickListener(null);
            if (child instanceof ViewGroup) {
                clearClickListeners((ViewGroup) child);
            }
        }
    }

    static <T> T findChild(ViewGroup group, Class<T> type) {
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof ViewGroup ? findChild((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
