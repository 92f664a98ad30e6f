/*
 * Drives one native ad. The constructor builds viewability tracking, a view factory and a
 * NativeAdViewManager for the banner; registerView then binds that manager to a publisher's
 * layout, and unregisterView releases the binding. Clicks from the views reach handleAdClick
 * through NativeAdEventListener, which records the click via ClickTracker and notifies the
 * NativeAd listener, while video errors switch the media area back to the static cover.
 * trackVisibleBanners sends playback and show stat URLs at most once per card while started is
 * true. registerView can run repeatedly, because it first unregisters the old binding and reuses
 * views it added earlier.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adinfo.AdInfo;
import ads.AdChoicesView;
import ads.AdItem;
import ads.ContextTask;
import ads.EndCardView;
import ads.ExtendedAdItem;
import ads.MediaBanner;
import ads.MyTargetLog;
import ads.NamedItem;
import ads.NativeBanner;
import ads.NativeViewRegistry;
import ads.PromoCardContainer;
import ads.ScaledImageView;
import ads.StatsSender;
import ads.Threads;
import ads.UsageFlags;
import ads.ViewFactory;
import ads.ViewUtils;
import ads.VisibilityCallback;
import views.IconAdView;
import views.MediaAdView;
import media.ImageHolder;
import media.VideoData;
import nativead.NativeAd;

/**
 * Engine for NativeAd.
 */
public final class NativeAdEngine implements NativeViewRegistry {
    public final NativeAd adConfig;
    public final AdInfo mediaTracker;
    public final ViewabilityHelper viewabilityHelper;
    public final NativeAdViewManager viewController;
    public final NativeBanner nativeAd;

    /**
     * Cards whose show statistics were already sent. contains compares by equals, and this class
     * never removes entries, so each card fires at most once for this engine.
     */
    public final ArrayList<ExtendedAdItem> trackedBanners = new ArrayList<>();
    public final ArrayList<ExtendedAdItem> banners = new ArrayList<>();
    public final ClickTracker eventTracker = new ClickTracker();
    public NativeAd.StateListener stateListener;
    /**
     * trackVisibleBanners returns without doing anything until this is true.
     */
    public boolean started;
    public ImpressionHandler impressionHandler;

    /**
     * Positions index nativeAd.getCards(). Out-of-range positions and cards already tracked are
     * skipped. For example, positions {0, 0, 5} with two cards send card 0's playbackStarted and
     * show URLs once, skip the second 0 as already tracked, and ignore 5.
     */
    public void trackVisibleBanners(int[] positions, Context context) {
        if (!this.started) {
            return;
        }

        List<ExtendedAdItem> cards = nativeAd.getCards();

        for (int position : positions) {
            ExtendedAdItem card = null;

            if (position >= 0 && position < cards.size()) {
                card = cards.get(position);
            }

            if (card == null || trackedBanners.contains(card)) {
                continue;
            }

            // For each newly visible card, the playbackStarted URLs go out before the show URLs.
            StatsSender.sendUrls(card.adSlots.findByType("playbackStarted"), context);

            StatsSender.sendUrls(card.adSlots.findByType("show"), context);

            trackedBanners.add(card);
        }
    }

    /**
     * An explicit url overrides the ad's own trackingUrl. With a null ad no click is tracked, but
     * the NativeAd listener is still told about the click.
     */
    public void handleAdClick(AdItem ad, String url, Context context) {
        if (ad != null) {
            if (url != null) {
                eventTracker.trackClick(ad, url, context);
            } else {
                eventTracker.trackClick(ad, ad.trackingUrl, context);
            }
        }

        NativeAd config = this.adConfig;
        NativeAd.Listener listener = config.listener;
        if (listener != null) {
            listener.onClick(config);
        }
    }

    /**
     * Carries view-manager events back to the engine and to the public NativeAd listener.
     */
    public static class NativeAdEventListener implements NativeAdViewManager.NativeAdListener {
        public final NativeAd adConfig;
        public final NativeAdEngine controller;

        public NativeAdEventListener(NativeAdEngine controller, NativeAd adConfig) {
            this.controller = controller;
            this.adConfig = adConfig;
        }

        @Override
        public void onClick(View view) {
            NativeAdEngine controller = this.controller;
            MyTargetLog.debug("NativeAdEngine: Click received by native ad");
            // Clicks without a view are dropped, because the tracking context comes from the view.
            // Passing a null url makes handleAdClick use the banner's trackingUrl.
            if (view != null) {
                controller.handleAdClick(controller.nativeAd, null, view.getContext());
            }
        }

        public void onVideoCompleted() {
            NativeAd ad = this.adConfig;
            NativeAd.Listener listener = ad.listener;
            if (listener != null) {
                listener.onVideoComplete(ad);
            }
        }

        /**
         * Switches the media area from video to static mode. It clears hasCardSlider and sets
         * playbackMode to 0, so a later registerView takes the image branch, and it releases the
         * player. If a media view is bound, it then hides any card slider, reapplies the cover's
         * aspect ratio and shows the image without the progress bar or play button.
         */
        public void onVideoError() {
            NativeAdEngine controller = this.controller;
            MyTargetLog.debug("NativeAdEngine: Video error");
            NativeAdViewManager viewController = controller.viewController;
            viewController.hasCardSlider = false;
            viewController.playbackMode = 0;

            NativeAdVideoController videoHandler = viewController.videoController;

            if (videoHandler != null) {
                videoHandler.releasePlayer();
            }

            NativeAdViewHolder viewHolder = viewController.viewHolder;
            if (viewHolder == null) {
                return;
            }

            MediaAdView mediaAdView = viewHolder.getMediaAdView();
            if (mediaAdView == null) {
                return;
            }

            ImageHolder image = viewController.adBanner.image;

            mediaAdView.setBackgroundColor(-1118482);

            PromoCardSlider cardSlider = viewController.findPromoCardSlider(mediaAdView);

            if (cardSlider != null) {
                // The slider state is saved before dispose so that registerView can restore it on
                // the next binding.
                viewController.savedState = cardSlider.getState();
                cardSlider.dispose();
                ((View) cardSlider).setVisibility(View.GONE);
            }

            viewController.applyAspectRatio(mediaAdView, image);

            mediaAdView.getImageView().setVisibility(View.VISIBLE);
            mediaAdView.getProgressBarView().setVisibility(View.GONE);
            mediaAdView.getPlayButtonView().setVisibility(View.GONE);

            // The media view is made clickable only when autoplay is enabled, matching the
            // static-image branch of registerView.
            if (viewController.isAutoPlayEnabled) {
                mediaAdView.setOnClickListener(viewController.listener);
            }
        }
    }

    /**
     * Viewability is created with 3 when the banner has a media banner and 2 otherwise. The
     * ViewFactory's active flag follows config.trackingEnabled, and the event listener built here
     * is handed to NativeAdViewManager.
     */
    public NativeAdEngine(NativeAd config, NativeBanner nativeAd, Context context) {
        this.adConfig = config;
        this.nativeAd = nativeAd;
        this.mediaTracker = new AdInfo(nativeAd);
        this.viewabilityHelper = ViewabilityHelper.create(nativeAd, nativeAd.mediaBanner != null ? 3 : 2, nativeAd.mediaBanner, context);
        ViewFactory viewFactory = new ViewFactory(viewabilityHelper, context, 0);
        viewFactory.active = config.trackingEnabled;
        NativeAdEventListener adListener = new NativeAdEventListener(this, config);
        this.viewController = new NativeAdViewManager(nativeAd, adListener, viewFactory);
    }

    @Override
    public void registerView(View adView, List<View> clickViews, int navigationType, MediaAdView mediaAdView) {
        viewController.unregisterViews();

        if (viewabilityHelper != null) {
            viewabilityHelper.stop();
        }

        if (viewabilityHelper != null) {
            viewabilityHelper.attachView(adView);
        }

        NativeAdViewManager viewController = this.viewController;
        // Only a ViewGroup can host the viewability and AdChoices views added below, so any other
        // view is logged and left unbound.
        if (!(adView instanceof ViewGroup)) {
            String msg = "NativeAdViewController: Unable to register view for displaying NativeAd " +
                    adView + ", should be instance of ViewGroup";
            MyTargetLog.error(msg);
            return;
        }

        // After the user has closed the ad, the container is hidden with INVISIBLE, which keeps
        // its layout space, and nothing is bound.
        if (viewController.isClosedByUser) {
            MyTargetLog.error("NativeAdViewController: Registering ad was disabled by user");
            adView.setVisibility(View.INVISIBLE);
            return;
        }

        adView.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = (ViewGroup) adView;
        NativeAdViewManager.NativeAdListener nativeAdListener = viewController.listener;
        NativeAdViewHolder viewHolder = new NativeAdViewHolder(viewGroup, clickViews, mediaAdView, nativeAdListener);
        viewController.viewHolder = viewHolder;

        MediaAdView mediaAdViewx = viewHolder.getMediaAdView();
        PromoCardSlider promoCardSliderView = viewController.viewHolder.getPromoCardSlider();
        IconAdView iconAdView = viewController.viewHolder.getIconView();
        NativeAdViewHolder holder = viewController.viewHolder;
        // Autoplay clicks on the media view are allowed only when the holder has no explicit
        // clickable views or the whole view is clickable.
        viewController.isAutoPlayEnabled = (holder.clickableViews == null || holder.wholeViewClickable);

        if (iconAdView == null) {
            String msg = "NativeAdViewController: IconAdView component not found in ad view " +
                    viewGroup.getClass().getName() +
                    ". It will be required in future versions of sdk.";
            MyTargetLog.error(msg);
        } else {
            // Bits 8 and 4 are ORed into the shared UsageFlags when an icon view or a media view
            // is found; bits set earlier stay set.
            UsageFlags.flags |= 8;
        }

        if (mediaAdViewx == null) {
            String msg = "NativeAdViewController: MediaAdView component not found in ad view " +
                    viewGroup.getClass().getName() +
                    ". It will be required in future versions of sdk.";
            MyTargetLog.error(msg);
        } else {
            UsageFlags.flags |= 4;
        }

        viewController.pagerController.listener = viewController.pagerListener;

        NativeAdViewHolder holder2 = viewController.viewHolder;
        // The labelled block lets the catch leave this step early. A ViewabilityView the holder
        // already references weakly is reused, so repeated registration does not add duplicates.
        addViewabilityView:
        if (holder2 != null) {
            WeakReference<ViewabilityView> slotRef = holder2.viewabilityViewRef;
            ViewabilityView viewabilityView = (slotRef != null) ? slotRef.get() : null;
            if (viewabilityView == null) {
                viewabilityView = new ViewabilityView(viewGroup.getContext());
                ViewUtils.setViewIdResourceName(viewabilityView, "viewability_view");
                try {
                    viewGroup.addView(viewabilityView);
                } catch (Throwable err) {
                    ads.ErrorLogger.logException(err,
                            new StringBuilder("NativeAdViewController: Unable to add Viewability View - "));
                    // When the viewability view cannot be added, isAutoPlayPaused is set; at the
                    // end of registerView this starts pager tracking at once instead of waiting
                    // for the view to report viewable.
                    viewController.isAutoPlayPaused = true;
                    break addViewabilityView;
                }
                holder2 = viewController.viewHolder;
                holder2.viewabilityViewRef = new WeakReference<>(viewabilityView);
            }
            viewabilityView.setViewabilityListener(viewController.visibilityListener);
        }

        NativeAdChoicesController ncc = viewController.choicesController;
        AdChoicesView adChoicesView = null;
        if (viewController.viewHolder.adChoicesViewRef != null) {
            adChoicesView = viewController.viewHolder.adChoicesViewRef.get();
        }
        NativeAdViewManager.CloseListener closeListener = viewController.new CloseListener();

        // navigationType is stored before either branch runs. A value of 4 also skips adding the
        // layout-change listener below.
        ncc.navigationType = navigationType;

        // Without AdChoices data, a leftover AdChoices view from an earlier registration is
        // removed. Otherwise a view is created if needed with 2dp padding, added only if it has no
        // parent, and shown with a close listener from the view manager.
        if (ncc.adChoices == null) {
            if (adChoicesView != null) {
                ncc.removeAdChoicesView(adChoicesView);
            }
        } else {
            if (adChoicesView == null) {
                Context context = viewGroup.getContext();
                adChoicesView = new AdChoicesView(context);
                ViewUtils.setViewIdResourceName(adChoicesView, "ad_choices");
                int padding = ViewUtils.dipToPx(2, context);
                adChoicesView.setPadding(padding, padding, padding, padding);
            }
            ViewParent existingParent = adChoicesView.getParent();
            if (existingParent == null) {
                try {
                    viewGroup.addView(adChoicesView);
                } catch (Throwable err) {
                    ads.ErrorLogger.logException(err,
                            new StringBuilder("NativeAdChoicesController: Unable to add AdChoices View - "));
                }
            }
            if (navigationType != 4) {
                viewGroup.addOnLayoutChangeListener(ncc.layoutChangeListener);
            }
            ncc.showAdChoicesView(adChoicesView, closeListener);
        }

        // A publisher-supplied PromoCardSlider takes the cards and sets playbackMode to 2, and its
        // saved state from an earlier binding or a video error is restored. Otherwise the media
        // view hosts the cards, a video or a static image.
        if (viewController.hasCards && promoCardSliderView != null) {
            viewController.playbackMode = 2;
            promoCardSliderView.setPromoCardSliderListener(viewController.listener);
            Parcelable sliderState = viewController.savedState;
            if (sliderState != null) {
                promoCardSliderView.restoreState(sliderState);
            }
        } else if (mediaAdViewx != null) {
            VideoData videoBanner = null;
            NativeBanner adBanner = viewController.adBanner;
            ImageHolder coverBanner = adBanner.image;

            if (viewController.hasCards) {
                viewController.applyAspectRatio(mediaAdViewx, coverBanner);

                // Once playbackMode is 2, the internal card view is not built again.
                if (viewController.playbackMode != 2) {
                    viewController.playbackMode = 3;

                    Context context = mediaAdViewx.getContext();
                    // A card container already inside the media view is reused; otherwise a new
                    // CardAdView fills the media view with MATCH_PARENT in both directions.
                    PromoCardContainer cardAdView = viewController.findPromoCardSlider(mediaAdViewx);
                    if (cardAdView == null) {
                        cardAdView = new CardAdView(context);
                        mediaAdViewx.addView(cardAdView.getView(), new ViewGroup.LayoutParams(-1, -1));
                    }

                    Parcelable sliderState = viewController.savedState;
                    if (sliderState != null) {
                        cardAdView.restoreState(sliderState);
                    }

                    cardAdView.getView().setClickable(viewController.isAutoPlayEnabled);
                    cardAdView.setupCards(viewController.adBanner.getCards());
                    cardAdView.setPromoCardSliderListener(viewController.listener);

                    // The background is set to transparent so that the cards show over the media
                    // area.
                    mediaAdViewx.setBackgroundColor(0);
                    cardAdView.setVisibility(View.VISIBLE);
                }
            } else {
                ScaledImageView imageView = (ScaledImageView) mediaAdViewx.getImageView();
                // A cached cover bitmap is shown directly. Otherwise the image view is blanked and
                // ImageLoader fetches the cover with a VisibilityCallback tagged 0; the icon load
                // below uses 1.
                Bitmap coverImageBitmap = (coverBanner != null) ? coverBanner.getBitmap() : null;
                if (coverBanner != null) {
                    if (coverImageBitmap == null) {
                        imageView.setImageBitmap(null);
                        ImageLoader.loadImage(coverBanner, imageView, new VisibilityCallback(viewController, 0));
                    } else {
                        imageView.setImageBitmap(coverImageBitmap);
                    }
                } else {
                    imageView.setImageBitmap(coverImageBitmap);
                }

                EndCardView endCardView = null;
                NamedItem endCard = viewController.adBanner.endCard;
                // An end card is set up only when the banner has one, reusing an end-card view
                // already inside the media view, sized WRAP_CONTENT.
                if (endCard != null) {
                    EndCardView endCardAdView = viewController.findEndCard(mediaAdViewx);
                    if (endCardAdView == null) {
                        endCardAdView = new EndCardView(mediaAdViewx.getContext());
                        mediaAdViewx.addView(endCardAdView, new ViewGroup.LayoutParams(-2, -2));
                    }
                    NativeBanner banner = viewController.adBanner;
                    String endCardTitle = banner.endCardText;
                    ImageHolder endCardImage = banner.endCardImage;
                    endCardAdView.titleView.setText(endCardTitle);
                    endCardAdView.imageView.setImageData(endCardImage);
                    LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) endCardAdView.titleView.getLayoutParams();
                    // The title gets a left margin of twice 4dp, that is 8dp, only when an
                    // end-card image is present; otherwise the margin is 0.
                    textLayoutParams.leftMargin = (endCardImage == null) ? 0 : ViewUtils.dipToPx(4, endCardAdView.getContext()) * 2;
                    endCardAdView.setOnClickListener(v -> viewController.onEndCardClick(v, endCard));
                    endCardView = endCardAdView;
                }

                // hasCardSlider selects the video path. onVideoError clears it, so after a video
                // failure later registrations use the static-image branch.
                if (viewController.hasCardSlider) {
                    boolean needsEndCard = endCardView != null;
                    NativeAdViewManager.NativeAdListener adListener = viewController.listener;
                    viewController.playbackMode = 1;

                    MediaBanner mediaSection = viewController.adBanner.mediaBanner;
                    if (mediaSection != null) {
                        mediaAdViewx.setMediaSize(mediaSection.getWidth(), mediaSection.getHeight());
                        videoBanner = (VideoData) mediaSection.mediaData;
                    }

                    // A video controller is created only once and is reused across registrations,
                    // and only when the media banner carries video data.
                    if (viewController.videoController == null && videoBanner != null) {
                        viewController.playbackMode = 1;
                        viewController.videoController = new NativeAdVideoController(viewController.adBanner, mediaSection, videoBanner, viewController.nativeSlot);
                    }

                    if (viewController.videoController != null) {
                        mediaAdViewx.setOnClickListener(v -> viewController.listener.onClick(v));
                        NativeAdVideoController videoHandler = viewController.videoController;
                        videoHandler.videoListener = adListener;
                        // Both end-card flags follow whether an end-card view was set up above.
                        videoHandler.hasEndCard = needsEndCard;
                        videoHandler.showEndCard = needsEndCard;
                        videoHandler.clickListener = viewController.listener;
                        NativeAdViewHolder holder3 = viewController.viewHolder;
                        // The context comes from the holder's weak reference to the container and
                        // is null if that container has been collected.
                        if (holder3 != null) {
                            ViewGroup viewgroup = holder3.adViewRef.get();
                            Context ctx = (viewgroup != null) ? viewgroup.getContext() : null;
                            videoHandler.attach(mediaAdViewx, ctx);
                        }
                    }
                } else {
                    // Static mode: the cover's aspect ratio is applied and only the image is
                    // shown, without the play button or progress bar.
                    viewController.applyAspectRatio(mediaAdViewx, coverBanner);
                    viewController.playbackMode = 0;
                    mediaAdViewx.getImageView().setVisibility(View.VISIBLE);
                    mediaAdViewx.getPlayButtonView().setVisibility(View.GONE);
                    mediaAdViewx.getProgressBarView().setVisibility(View.GONE);
                    if (viewController.isAutoPlayEnabled) {
                        mediaAdViewx.setOnClickListener(viewController.listener);
                    }
                }
            }
        }

        // A null icon clears the bitmap and resets the dimensions to 0. Missing or non-positive
        // dimensions fall back to 100 by 100; for example, width 0 and height 50 become 100 by
        // 100. A cached bitmap is set directly, and otherwise it is loaded.
        if (iconAdView != null) {
            ImageView iconView = iconAdView.getImageView();
            if (iconView instanceof ScaledImageView) {
                ImageHolder iconImageData = viewController.adBanner.icon;
                if (iconImageData == null) {
                    iconView.setImageBitmap(null);
                    ScaledImageView scaledIconView = (ScaledImageView) iconView;
                    scaledIconView.imageWidth = 0;
                    scaledIconView.imageHeight = 0;
                } else {
                    Bitmap iconBitmap = iconImageData.getBitmap();
                    int w = iconImageData.width;
                    int h = iconImageData.height;
                    if (w <= 0 || h <= 0) {
                        w = 100;
                        h = 100;
                    }
                    ScaledImageView scaledIconView = (ScaledImageView) iconView;
                    scaledIconView.imageWidth = w;
                    scaledIconView.imageHeight = h;
                    if (iconBitmap == null) {
                        ImageLoader.loadImage(iconImageData, iconView, new VisibilityCallback(viewController, 1));
                    } else {
                        iconView.setImageBitmap(iconBitmap);
                    }
                }
            }
        }

        Context contextx = viewGroup.getContext();
        int srcFlags = UsageFlags.flags;
        ContextTask task = new ContextTask(contextx, 0);
        Threads.serialExecutor.execute(task);

        boolean viewabilityTrackReady = false;
        NativeAdViewHolder holderFinal = viewController.viewHolder;
        if (holderFinal != null && holderFinal.viewabilityViewRef != null) {
            ViewabilityView viewabilityView = holderFinal.viewabilityViewRef.get();
            if (viewabilityView != null) {
                viewabilityTrackReady = viewabilityView.viewabilityState.isViewable();
            }
        }

        // Pager tracking starts here only when the viewability view already reports viewable, or
        // when adding that view failed and isAutoPlayPaused was set; otherwise registerView does
        // not start it.
        if (viewabilityTrackReady || viewController.isAutoPlayPaused) {
            viewController.pagerController.track(viewGroup);
        }
    }

    /**
     * Repeats the first steps of registerView: it detaches the manager's views and stops
     * viewability tracking.
     */
    @Override
    public void unregisterView() {
        viewController.unregisterViews();

        if (viewabilityHelper != null) {
            viewabilityHelper.stop();
        }
    }

    /**
     * Returns the AdInfo the constructor built from the banner.
     */
    @Override
    public AdInfo getAdInfo() {
        return mediaTracker;
    }
}
