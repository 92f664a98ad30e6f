/*
 * Visibility callback bound to one NativeAdViewManager. Modes 0 and 1 read the owner's listener as
 * a NativeAdEventListener and pass its adConfig to the controller's StateListener. The default
 * mode works directly on the manager: it tracks the ad view when shown and halts video and paging
 * when hidden. A single a(boolean) method serves every mode.
 */
package ads;

import android.view.ViewGroup;

import com.my.target.NativeAdEngine;
import com.my.target.NativeAdViewHolder;
import com.my.target.NativeAdViewManager;
import com.my.target.ViewabilityView;
import com.my.target.l1_2;
import nativead.NativeAd;

import java.util.Objects;

/**
 * Visibility callback whose {@code mode} selects start, stop or attach/detach handling.
 */
public final class VisibilityCallback implements l1_2.a_2, ViewabilityView.ViewabilityListener {
    public final NativeAdViewManager owner;
    public final int mode;

    @Override
    public final void a(boolean isVisible) {
        switch (mode) {
            case 0:
                NativeAdViewManager manager = owner;
                // The null check runs before isVisible is tested, so a null owner throws
                // NullPointerException even on a hide event.
                Objects.requireNonNull(manager);
                if (isVisible) {
                    // The cast assumes owner.listener is a NativeAdEventListener; anything else throws
                    // ClassCastException.
                    NativeAdEngine.NativeAdEventListener listener = (NativeAdEngine.NativeAdEventListener) manager.listener;
                    NativeAd.StateListener adListener = listener.controller.stateListener;
                    // With no StateListener set on the controller, the start event is silently
                    // skipped.
                    if (adListener != null) adListener.onStarted(listener.adConfig);
                }
                break;
            case 1:
                NativeAdViewManager owner = this.owner;
                Objects.requireNonNull(owner);
                // In this mode only a true isVisible reaches onStopped; a false value does
                // nothing.
                if (isVisible) {
                    NativeAdEngine.NativeAdEventListener eventListener = (NativeAdEngine.NativeAdEventListener) owner.listener;
                    NativeAd.StateListener stateListener = eventListener.controller.stateListener;
                    if (stateListener != null) {
                        stateListener.onStopped(eventListener.adConfig);
                    }
                }
                break;
            default:
                final NativeAdViewManager viewManager = this.owner;
                if (isVisible) {
                    // Tracking needs both a view holder and its ad view container; if either is
                    // null, becoming visible does nothing.
                    final NativeAdViewHolder holder = viewManager.viewHolder;
                    if (holder != null) {
                        ViewGroup container = holder.getAdView();
                        if (container != null) {
                            viewManager.pagerController.track(container);
                        }
                    }
                } else {
                    // Becoming hidden always turns video off and stops the pager controller,
                    // whether or not a view holder exists.
                    viewManager.setVideoPlaying(false);
                    viewManager.pagerController.stop();
                }
                break;
        }
    }

    public VisibilityCallback(NativeAdViewManager owner, int key) {
        // Any key other than 0 or 1 selects the default branch in a(boolean).
        this.mode = key;
        this.owner = owner;
    }
}
