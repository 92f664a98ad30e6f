/*
 * Binds one native banner to the views that show it and releases them again. An ImpressionTracker
 * reports visibility to pagerListener: the first onShown sends the start stats and calls onShow
 * through the engine, and in playbackMode 1 later visibility changes play or pause the video
 * through setVideoPlaying. CloseListener and unregisterViews both stop the tracker and drop its
 * listener. unregisterViews then takes down every view in viewHolder and sets it to null, which is
 * why the listener callbacks check viewHolder before using it. The mutable fields are read and
 * written by these callbacks and by the video and slider code.
 */
package com.my.target;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.EndCardView;
import ads.KeyedValue;
import ads.DebugLog;
import ads.MyTargetLog;
import ads.NamedItem;
import ads.NativeBanner;
import ads.PromoBanner;
import ads.PromoCardSliderView;
import ads.ScaledImageView;
import ads.StatsSender;
import ads.VideoBanner;
import ads.ViewFactory;
import ads.VisibilityCallback;
import media.ImageHolder;
import nativead.NativeAd;
import views.IconAdView;
import views.MediaAdView;

public final class NativeAdViewManager {
    public final ViewFactory nativeSlot;
    public final NativeBanner adBanner;
    public final NativeAdListener listener;
    public final LayoutChangeTracker layoutChangeHandler;
    public final ImpressionTracker pagerController;
    public final ImpressionTracker.Listener pagerListener;
    /**
     * True when the banner has at least one card; findPromoCardSlider returns null at once without
     * searching children when this is false.
     */
    public final boolean hasCards;
    public final ViewabilityView.ViewabilityListener visibilityListener;

    /**
     * Slider state taken in unregisterViews just before the slider is disposed; when both the
     * media view and the holder carry a slider, the holder's state is the one kept.
     */
    public Parcelable savedState;
    public NativeAdViewHolder viewHolder;
    public NativeAdVideoController videoController;
    /**
     * Set when the user closes the ad; nothing in this class resets it.
     */
    public boolean isClosedByUser;
    public boolean isAutoPlayEnabled = true;
    public boolean isAutoPlayPaused;
    /**
     * Sticky: once one image has no usable size, applyAspectRatio passes 16 and 9 for every later
     * image too, even ones whose sizes are valid.
     */
    public boolean isAspectRatioFallback;
    public boolean hasCardSlider;
    /**
     * Checked for the values 1, 2 and 3: in 1, visibility changes drive play and pause and the
     * viewability view is kept after the first show; 2 and 3 choose which slider supplies visible
     * card numbers on first show.
     */
    public int playbackMode = 0;
    public NativeAdChoicesController choicesController = new NativeAdChoicesController();

    /**
     * Sends the closedByUser stats, then stops impression tracking and detaches its listener so no
     * later onShown or onVisibilityChanged runs, and pauses the video.
     */
    public class CloseListener implements BannerAd.BannerListener {

        @Override
        public void onClosedByUser(Context context) {
            StatsSender.send(adBanner.adSlots.findByType("closedByUser"), context);
            View videoListView = viewHolder != null ? viewHolder.getAdView() : null;

            pagerController.stop();
            pagerController.listener = null;

            setVideoPlaying(false);
            isClosedByUser = true;

            if (videoListView != null) {
                // INVISIBLE rather than GONE, so the closed ad keeps its space in the parent
                // layout.
                videoListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public NativeAdViewManager(NativeBanner adBanner, NativeAdListener listener, ViewFactory nativeSlot) {
        this.listener = listener;
        this.adBanner = adBanner;
        hasCards = adBanner.getCards().size() > 0;
        this.nativeSlot = nativeSlot;

        PromoBanner promoBanner = adBanner.promoBanner;
        hasCardSlider = promoBanner != null && promoBanner.cardSlider != null;
        layoutChangeHandler = new LayoutChangeTracker(adBanner.layoutConfig);

        pagerController = new ImpressionTracker(adBanner.viewability, adBanner.adSlots, promoBanner == null);
        pagerListener = new ImpressionTracker.Listener() {
            @Override
            public void onShown() {
                // Runs when the tracker decides the ad is shown; with no ad view left, impression
                // and start tracking are skipped but the viewability cleanup below still runs.
                final View videoListView = viewHolder == null ? null : viewHolder.getAdView();
                if (videoListView != null) {
                    // The listener given to the constructor must be a
                    // NativeAdEngine.NativeAdEventListener, or this cast throws
                    // ClassCastException.
                    NativeAdEngine engine = ((NativeAdEngine.NativeAdEventListener) NativeAdViewManager.this.listener).controller;
                    ImpressionHandler impressionHandler = engine.impressionHandler;
                    if (impressionHandler != null) {
                        impressionHandler.onImpression();
                    }
                    // engine.started makes the playbackStarted stats, visible-card tracking and
                    // onShow happen once per engine, however often onShown fires.
                    if (!engine.started) {
                        engine.started = true;
                        StatsSender.send(engine.nativeAd.adSlots.findByType("playbackStarted"), videoListView.getContext());
                        NativeAdViewManager viewManager = engine.viewController;
                        NativeAdViewHolder holder = viewManager.viewHolder;
                        int[] visibleCards = null;
                        if (holder != null) {
                            PromoCardSlider slider;
                            // Mode 2 reads the visible cards from the holder's own slider, mode 3
                            // from a slider placed inside the media view; any other mode sends no
                            // visible-card tracking.
                            if (viewManager.playbackMode == 2) {
                                slider = holder.getPromoCardSlider();
                                if (slider != null) {
                                    visibleCards = slider.getVisibleCardNumbers();
                                }
                            } else if (viewManager.playbackMode == 3) {
                                MediaAdView mediaAdView = holder.getMediaAdView();
                                if (mediaAdView != null) {
                                    slider = viewManager.findPromoCardSlider(mediaAdView);
                                    if (slider != null) {
                                        visibleCards = slider.getVisibleCardNumbers();
                                    }
                                }
                            }
                        }
                        if (visibleCards != null) {
                            engine.trackVisibleBanners(visibleCards, videoListView.getContext());
                        }
                        NativeAd.Listener adListener = engine.adConfig.listener;
                        DebugLog.log("NativeAdEngine: Ad shown, banner id = ", engine.nativeAd.id);
                        if (adListener != null) {
                            adListener.onShow(engine.adConfig);
                        }
                    }
                }
                // Outside mode 1 visibility is no longer needed after the first show, so the
                // viewability view loses its listener and the weak reference is dropped.
                if (playbackMode != 1) {
                    final NativeAdViewHolder viewHolder = NativeAdViewManager.this.viewHolder;
                    if (viewHolder != null) {
                        WeakReference<ViewabilityView> wrapper = viewHolder.viewabilityViewRef;
                        if (wrapper != null) {
                            final ViewabilityView promoCardSliderView = wrapper.get();
                            if (promoCardSliderView != null) {
                                promoCardSliderView.setViewabilityListener(null);
                            }
                            viewHolder.viewabilityViewRef.clear();
                            viewHolder.viewabilityViewRef = null;
                        }
                    }
                }
            }

            @Override
            public void onVisibilityChanged(boolean isPlaying) {
                // The views are gone, so everything is unregistered instead of acting on stale
                // state.
                if (viewHolder == null || viewHolder.getAdView() == null) {
                    unregisterViews();
                    return;
                }
                // Only mode 1 maps visibility to playback: visible plays, hidden pauses.
                if (playbackMode == 1) {
                    setVideoPlaying(isPlaying);
                }
            }
        };
        visibilityListener = new VisibilityCallback(this, 2);
    }

    /**
     * The controller holds the dialog only weakly. show() can throw, for example with a
     * non-Activity context as the log text says; the controller then gets onDialogFailed instead
     * of the exception propagating.
     */
    public void showVideoDialog(View view, VideoBanner videoBanner) {
        VideoDialogController videoDialog = new VideoDialogController(videoBanner);
        videoDialog.listener = listener;
        Context context = view.getContext();
        Dialog dialog = new VideoDialog(videoDialog, context);
        videoDialog.dialogRef = new WeakReference<>(dialog);
        try {
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            MyTargetLog.error("Unable to start video dialog! Check myTarget MediaAdView, maybe it was created with non-Activity context");
            videoDialog.onDialogFailed();
        }
    }

    /**
     * With a 1280x720 image mediaView.a receives 1280 and 720; with 0x720 it receives 16 and 9 and
     * the fallback flag is set; a null image passes 0 and 0.
     */
    public final void applyAspectRatio(MediaAdView mediaView, ImageHolder video) {
        if (video != null) {
            final int width = video.width;
            final int height = video.height;

            if (isAspectRatioFallback || width <= 0 || height <= 0) {
                mediaView.a(16, 9);
                isAspectRatioFallback = true;
            } else {
                mediaView.a(width, height);
            }
        } else {
            mediaView.a(0, 0);
        }
    }

    /**
     * false only pauses. true first checks that the view is usable, then runs setup once per
     * start, and finally either resumes a prepared player or starts a new playback.
     */
    public void setVideoPlaying(final boolean isPlaying) {
        NativeAdVideoController audioFocusControl = videoController;
        if (audioFocusControl == null) {
            return;
        }
        if (!isPlaying) {
            audioFocusControl.pause();
            return;
        }
        final MediaAdView mediaView = audioFocusControl.getMediaAdView();
        if (mediaView == null) {
            MyTargetLog.debug("NativeAdVideoController: Trying to play video in unregistered view");
            audioFocusControl.releasePlayer();
            return;

        } else if (mediaView.getWindowVisibility() != View.VISIBLE) {
            final int state = audioFocusControl.state;
            // In state 1 the playback position is saved before release, the state becomes 4,
            // isStarted is cleared so a later call can set up again, and listeners are told of the
            // pause.
            if (state == 1) {
                if (audioFocusControl.player != null) {
                    audioFocusControl.savedPosition = audioFocusControl.player.getPosition();
                }
                audioFocusControl.releasePlayer();
                audioFocusControl.state = 4;
                audioFocusControl.isStarted = false;
                audioFocusControl.notifyPaused();
                return;
            }
            audioFocusControl.releasePlayer();
            return;
        }

        // Repeated calls while already started do nothing, so setup and playback are not run
        // twice.
        if (audioFocusControl.isStarted) {
            return;
        }

        final WeakReference<Context> ctxRef = audioFocusControl.contextRef;
        final Context context = ctxRef != null ? ctxRef.get() : null;
        if (context != null) {
            audioFocusControl.setupView(mediaView, context);
        }

        audioFocusControl.isStarted = true;
        VideoSurfaceView videoPlayer = null;
        // The video surface is expected as the media view's second child (index 1); anything else
        // there counts as having no surface.
        if (mediaView.getChildAt(1) instanceof VideoSurfaceView) {
            videoPlayer = (VideoSurfaceView) mediaView.getChildAt(1);
        }
        if (videoPlayer == null) {
            audioFocusControl.releasePlayer();
            return;
        }

        // A player holding a different source than the controller's is released before the
        // resume-or-start choice below.
        if (audioFocusControl.player != null && !audioFocusControl.videoSource.equals(audioFocusControl.player.getSource())) {
            audioFocusControl.releasePlayer();
        }

        // Without autoplay only the play button (unless hidden) is shown and the progress bar
        // hidden; no playback starts.
        if (!audioFocusControl.isAutoPlay) {
            if (!audioFocusControl.hidePlayButton) {
                mediaView.getPlayButtonView().setVisibility(View.VISIBLE);
            }
            mediaView.getProgressBarView().setVisibility(View.GONE);
        }
        if (audioFocusControl.isAutoPlay && !audioFocusControl.isFinished) {
            // A prepared player is re-pointed at this surface, given the volume settings and this
            // controller as listener, then resumed; otherwise startPlayback builds playback on the
            // surface.
            if (audioFocusControl.player != null && audioFocusControl.player.isPrepared()) {
                audioFocusControl.player.setView(videoPlayer);
                KeyedValue volumeHolder = audioFocusControl.settings;
                videoPlayer.configure(volumeHolder.key, volumeHolder.payload);
                audioFocusControl.player.setListener(audioFocusControl);
                audioFocusControl.player.resume();
            } else {
                audioFocusControl.startPlayback(videoPlayer, true);
            }
            audioFocusControl.updateViews();
        }
    }

    /**
     * Stops tracking before anything else so no callback runs on half-cleared views. Ends by
     * nulling viewHolder; until then every step reads the same holder.
     */
    public void unregisterViews() {
        pagerController.stop();
        pagerController.listener = null;
        if (videoController != null) {
            videoController.detach();
        }
        if (viewHolder == null) {
            return;
        }

        final IconAdView iconImageView = viewHolder.getIconView();
        if (iconImageView != null) {
            iconImageView.setOnClickListener(null);
            final ImageView imageView = iconImageView.getImageView();
            // The bitmap and ScaledImageView sizes are reset to 0 so the view holds nothing of
            // this banner.
            imageView.setImageBitmap(null);
            if (imageView instanceof ScaledImageView) {
                final ScaledImageView scaledImageView = (ScaledImageView) imageView;
                scaledImageView.imageWidth = 0;
                scaledImageView.imageHeight = 0;
            }
            if (adBanner.icon != null) {
                ImageLoader.cancel(adBanner.icon, imageView);
            }
        }
        final MediaAdView mediaView = viewHolder.getMediaAdView();
        if (mediaView != null) {
            final ImageHolder adImage = adBanner.image;
            // The media view's image view is cast, so it must be a ScaledImageView.
            final ScaledImageView imageView = (ScaledImageView) mediaView.getImageView();
            if (adImage != null) {
                ImageLoader.cancel(adImage, imageView);
            }
            mediaView.getProgressBarView().setVisibility(View.GONE);
            mediaView.getPlayButtonView().setVisibility(View.GONE);
            imageView.setImageData(null);
            mediaView.a(0, 0);
            mediaView.setOnClickListener(null);
            // Background reset to opaque light grey 0xffEEEEEE.
            mediaView.setBackgroundColor(0xffEEEEEE);
            PromoCardSlider promoCardSlider = findPromoCardSlider(mediaView);
            if (promoCardSlider != null) {
                // State is read before dispose, while the slider still holds it.
                savedState = promoCardSlider.getState();
                promoCardSlider.dispose();
                ((View) promoCardSlider).setVisibility(View.GONE);
            }
            EndCardView endCardView = findEndCard(mediaView);
            if (endCardView != null) {
                mediaView.removeView(endCardView);
            }
        }
        final PromoCardSlider slider = viewHolder.getPromoCardSlider();
        if (slider != null) {
            slider.setPromoCardSliderListener(null);
            // Overwrites any savedState taken from a slider in the media view.
            savedState = slider.getState();
            slider.dispose();
        }
        ViewGroup mediaHolder = viewHolder.getAdView();
        if (mediaHolder != null) {
            final LayoutChangeTracker layoutChangeHandler = this.layoutChangeHandler;
            layoutChangeHandler.reset();
            if (layoutChangeHandler.layoutListener != null) {
                mediaHolder.removeOnLayoutChangeListener(layoutChangeHandler.layoutListener);
            }
            mediaHolder.setVisibility(View.VISIBLE);
        }
        final NativeAdViewHolder viewHolder = this.viewHolder;
        WeakReference<MediaAdView> reference = viewHolder.mediaViewRef;
        if (reference != null) {
            reference.clear();
            viewHolder.mediaViewRef = null;
        }
        // When an explicit list of clickable views exists, only those lose their listeners;
        // otherwise the whole ad view tree is walked through clearClickListeners, which needs
        // adViewRef to be set.
        final List<WeakReference<View>> childRefs = viewHolder.clickableViews;
        View childView = null;
        if (childRefs != null) {
            for (final WeakReference<View> childRef : childRefs) {
                childView = childRef.get();
                if (childView != null) {
                    childView.setOnClickListener(null);
                }
            }
        } else {
            ViewGroup nativeSlot = viewHolder.adViewRef.get();
            if (nativeSlot != null) {
                viewHolder.clearClickListeners(nativeSlot);
            }
        }
        this.viewHolder = null;
    }

    /**
     * Returns the first EndCardView among the direct children, or null; deeper descendants are not
     * searched.
     */
    public final EndCardView findEndCard(MediaAdView mediaView) {
        final int childCount = mediaView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = mediaView.getChildAt(i);
            if (view instanceof EndCardView) {
                return (EndCardView) view;
            }
        }
        return null;
    }

    /**
     * Returns the first child implementing PromoCardSlider, cast to PromoCardSliderView, so such a
     * child must also be that class.
     */
    public final PromoCardSliderView findPromoCardSlider(MediaAdView mediaView) {
        if (!hasCards) {
            return null;
        }
        for (int i = 0; i < mediaView.getChildCount(); i++) {
            final View view = mediaView.getChildAt(i);
            if (view instanceof PromoCardSlider) {
                return (PromoCardSliderView) view;
            }
        }
        return null;
    }

    /**
     * A click on the end card counts as a click on the ad (TaggedClickListener kind 0 calls it).
     */
    public void onEndCardClick(View view, NamedItem endCard) {
        listener.onClick(view);
    }

    /**
     * One object receives video, card slider, click and video dialog callbacks; the onShown path
     * also requires it to be a NativeAdEngine.NativeAdEventListener.
     */
    public interface NativeAdListener extends NativeAdVideoController.Listener, PromoCardSlider.Listener, View.OnClickListener,
            VideoDialogController.Listener {
    }
}
