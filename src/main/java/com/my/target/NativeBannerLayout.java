/*
 * Lays out a native banner in two arrangements chosen by orientation. When the view is taller than
 * it is wide, the media sits centred under a content panel; title and description are centred
 * between the media and the call-to-action button, with an overlay above them. When it is wider
 * than tall, isSideBySide picks between the media at the left with content beside it and content
 * laid over the bottom of the media. onMeasure fits the media to the media aspect ratio and sets
 * which views are visible. onLayout positions views from those measured sizes, using the same
 * width tests, and tells the controller whether the media is covered.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ads.Banner;
import ads.NativeViewRegistry;
import ads.VideoPlayer;
import ads.ViewUtils;

/**
 * Suppressed because the only constructor takes the banner's collaborators, not the standard View
 * constructor arguments.
 */
@SuppressLint("ViewConstructor")
public class NativeBannerLayout extends BannerLayout {

    public NativeBannerLayout(View starsView, View titleTextView, NativeViewRegistry.Listener clickArea, View adTextView, VideoPlayer videoPlayer,
                              Context context) {
        super(starsView, titleTextView, clickArea, adTextView, videoPlayer, context);
    }

    @Override
    public void setBanner(Banner ad) {
        // After the base class binds the ad, the player (when one exists) and the media cover are
        // hidden.
        super.setBanner(ad);
        if (playerView != null) {
            playerView.setVisibility(GONE);
        }
        mediaCoverView.setVisibility(GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        final int desiredHeight;
        final int desiredWidth;

        // The media fits the tighter side. Media 1200x600 in 400x800: ratio 2, wScale 0.333 is the
        // smaller, so 400x200. Media 600x1200 in 800x400: hScale 0.333 is the smaller, so 200x400.
        if (mediaWidth > 0 && mediaHeight > 0) {
            float aspectRatio = mediaWidth / (float) mediaHeight;
            final float wScale = width / (float) mediaWidth;
            final float hScale = height / (float) mediaHeight;

            if (Math.min(wScale, hScale) == wScale && aspectRatio > 0) {
                desiredHeight = (int) (width / aspectRatio);
                desiredWidth = width;

            } else {
                desiredWidth = (int) (height * aspectRatio);
                desiredHeight = height;
            }
        } else {
            // Without a known media size the media may take the whole box.
            desiredWidth = width;
            desiredHeight = height;
        }

        ViewUtils.measure(mediaImageView, desiredWidth, desiredHeight, View.MeasureSpec.AT_MOST);
        ViewUtils.measure(iconImageView, iconSize, iconSize, View.MeasureSpec.AT_MOST);
        // Both square buttons are measured with smallPadding added on each side, so they are wider
        // than the close icon by 2 * smallPadding.
        ViewUtils.measure(closeButton, buttonSize + smallPadding * 2, buttonSize + smallPadding * 2, View.MeasureSpec.EXACTLY);
        ViewUtils.measure(closeIconView, buttonSize, buttonSize, View.MeasureSpec.EXACTLY);
        ViewUtils.measure(secondaryButton, buttonSize + smallPadding * 2, buttonSize + smallPadding * 2, View.MeasureSpec.EXACTLY);

        // Portrait-style arrangement: content panel with a background, overlay shown, side panel
        // hidden.
        if (width < height) {
            contentView.setVisibility(VISIBLE);
            contentBackgroundView.setVisibility(VISIBLE);
            overlayView.setVisibility(VISIBLE);
            sidePanelView.setVisibility(GONE);

            ViewUtils.measure(contentView, width - buttonSize, height, View.MeasureSpec.AT_MOST);
            ViewUtils.measure(contentBackgroundView, width, contentView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);

            // A tall media image leaves room for the description only
            double bannerHeight = mediaImageView.getMeasuredHeight();
            // Height 1000 with media 700 tall gives 1120 > 1000, so the title is hidden; media 500
            // tall gives 800 and both texts show when non-empty.
            if (bannerHeight * 1.6 > height) {
                titleTextView.setVisibility(GONE);
                if (!TextUtils.isEmpty(descriptionTextView.getText())) {
                    descriptionTextView.setVisibility(VISIBLE);
                }
            } else {
                if (TextUtils.isEmpty(titleTextView.getText())) {
                    titleTextView.setVisibility(GONE);
                } else {
                    titleTextView.setVisibility(VISIBLE);
                }
                if (TextUtils.isEmpty(descriptionTextView.getText())) {
                    descriptionTextView.setVisibility(GONE);
                } else {
                    descriptionTextView.setVisibility(VISIBLE);
                }
            }

            int margin = padding * 2;
            // Width 720 with padding 16 gives margin 32, so the CTA may use 720 - 64 minus the
            // secondary button and icon widths.
            int textWidth = width - margin * 2 - secondaryButton.getMeasuredWidth() - iconImageView.getMeasuredWidth();

            ctaButton.measure(
                    MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(ctaHeight, MeasureSpec.EXACTLY));

            ViewUtils.measure(titleTextView, width - margin, height - margin, View.MeasureSpec.AT_MOST);
            ViewUtils.measure(descriptionTextView, width - margin, height - margin, View.MeasureSpec.AT_MOST);

            ViewUtils.measure(overlayView, width, height, View.MeasureSpec.EXACTLY);
            ViewUtils.measure(closeIconView, buttonSize, buttonSize, View.MeasureSpec.EXACTLY);

        } else {
            // Landscape arrangements show neither title nor description.
            titleTextView.setVisibility(GONE);
            descriptionTextView.setVisibility(GONE);
            contentBackgroundView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);

            if (isSideBySide(width)) {
                sidePanelView.setVisibility(VISIBLE);
                ViewUtils.measure(sidePanelView, width, height, View.MeasureSpec.AT_MOST);

                overlayView.setVisibility(GONE);

                // Content gets the width left beside whichever of the player and media is wider,
                // e.g. 1280 - 720 = 560, with the same value as its height cap.
                final int buttonWidth = width - ViewUtils.max(playerView == null ? 0 : playerView.getMeasuredWidth(),
                        mediaImageView.getMeasuredWidth());
                ViewUtils.measure(contentView, buttonWidth, buttonWidth, View.MeasureSpec.AT_MOST);

            } else {
                sidePanelView.setVisibility(GONE);
                overlayView.setVisibility(VISIBLE);
                ViewUtils.measure(contentView, width, height, View.MeasureSpec.AT_MOST);
            }

            // The overlay is sized exactly to the content it sits under.
            ViewUtils.measure(overlayView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        if (width < height) {
            View advertisingAnchor;
            int advertisingWidth;

            // The close button is placed smallPadding closer to the corner because its measured
            // size adds smallPadding on each side, so its icon lands where the bare close icon
            // would sit.
            if (closeButton.getVisibility() == View.VISIBLE) {
                advertisingAnchor = closeButton;
                advertisingWidth = padding - smallPadding;
            } else {
                advertisingAnchor = closeIconView;
                advertisingWidth = padding;
            }
            ViewUtils.layoutTopRight(advertisingAnchor, top + advertisingWidth, width - advertisingWidth);

            ViewUtils.layoutTopLeft(contentView, top, left);
            // The CTA is centred across the full width with its bottom ctaBottomMargin above the
            // bottom edge.
            ViewUtils.layoutCenter(ctaButton, 0, bottom - ctaBottomMargin - ctaButton.getMeasuredHeight(), right, bottom - ctaBottomMargin);

            ViewUtils.layoutCenter(mediaImageView, left, top, right, bottom);

            // Texts are centred in the space between the media and the call-to-action button
            int textHeight = descriptionTextView.getMeasuredHeight() + padding / 2;
            if (titleTextView.getVisibility() == View.VISIBLE) {
                textHeight += titleTextView.getMeasuredHeight() + padding;
            }
            // Centre points are computed inside the width less padding on both sides, then shifted
            // by padding.
            int rateLeft = ((width - padding * 2) - titleTextView.getMeasuredWidth()) / 2 + padding;
            int titleLeft = ((width - padding * 2) - descriptionTextView.getMeasuredWidth()) / 2 + padding;

            int contentStart = mediaImageView.getBottom();
            // Media bottom 500, CTA top 800 and textHeight 200 give startPadding (300 - 200) / 2 +
            // 500 = 550, the top of the centred text block.
            if (textHeight < ctaButton.getTop() - contentStart) {
                int startPadding = (ctaButton.getTop() - contentStart - textHeight) / 2;
                startPadding += contentStart;

                ViewUtils.layoutTopLeft(titleTextView, startPadding, rateLeft);
                // max keeps the description from starting above startPadding and otherwise puts it
                // textSpacing below the title.
                ViewUtils.layoutTopLeft(descriptionTextView, ViewUtils.max(startPadding, titleTextView.getBottom() + textSpacing), titleLeft);
            } else {
                // Text does not fit, so the description is bottom-aligned padding above the CTA
                // and the title is collapsed to an empty rectangle.
                int titleBottom = ctaButton.getTop() - padding;
                ViewUtils.layoutBottomLeft(descriptionTextView, titleBottom, titleLeft);

                titleTextView.layout(0, 0, 0, 0);
            }

            int top2;
            // The overlay starts padding above the first text with a positive top, falling back to
            // the CTA top.
            if (titleTextView.getTop() > 0) {
                top2 = titleTextView.getTop();
            } else {
                if (descriptionTextView.getTop() > 0) {
                    top2 = descriptionTextView.getTop();
                } else {
                    top2 = ctaButton.getTop();
                }
            }
            top2 -= padding;

            top = contentView.getTop();
            ViewUtils.layoutTopLeft(contentBackgroundView, top, contentView.getLeft());
            ViewUtils.layoutTopLeft(overlayView, top2, left);

            // The two variables are reused: top2 is how much of the media lies below the overlay
            // top, top is the media height.
            top2 = mediaImageView.getBottom() - overlayView.getTop();
            top = mediaImageView.getMeasuredHeight();

            // viewListener is cast to AdController here and below, so it must be one.
            NativeViewRegistry.Listener infoView = viewListener;

            // Reports whether the overlay covers more than a tenth of the media
            boolean allow = true;
            double heightPart = 0.1;
            // Media 600 tall with 150 of it below the overlay top: 150 > 60, so the media is
            // reported as overlapped.
            if (top2 > heightPart * top) {
                allow = true;
            } else {
                allow = false;
            }

            ((AdController) infoView).setMediaOverlapped(allow);

            // The secondary button and icon sit in the bottom corners, inset by padding.
            ViewUtils.layoutBottomRight(secondaryButton, bottom - padding, right - padding);
            ViewUtils.layoutBottomLeft(iconImageView, bottom - padding, padding);
        } else {
            View imageAnchor;
            final int imagePadding;

            if (closeButton.getVisibility() == View.VISIBLE) {
                imageAnchor = closeButton;
                // The same inset rule as in portrait, using landscapePadding.
                imagePadding = landscapePadding - smallPadding;
            } else {
                imageAnchor = closeIconView;
                imagePadding = landscapePadding;
            }

            ViewUtils.layoutTopRight(imageAnchor, top + imagePadding, width - imagePadding);

            // Media at the left edge; icon and side panel are stacked in a row to its right;
            // content fills the remaining width; the background collapses; the media is never
            // reported as covered.
            if (isSideBySide(width)) {
                ViewUtils.layoutCenter(mediaImageView, left, top, left + mediaImageView.getMeasuredWidth(), bottom);
                ViewUtils.layoutStacked(landscapePadding, landscapePadding + mediaImageView.getRight(),
                        ViewUtils.max(iconImageView.getMeasuredHeight(), sidePanelView.getMeasuredHeight()) + smallPadding,
                        smallPadding, iconImageView, sidePanelView);
                ViewUtils.layoutCenter(playerView, left, top, left + (playerView != null ? playerView.getMeasuredWidth() : 0), bottom);

                contentView.layout(mediaImageView.getRight(), top, right, bottom);
                contentBackgroundView.layout(0, 0, 0, 0);

                ((AdController) viewListener).setMediaOverlapped(false);

                int buttonRight;
                // The secondary button's right edge is kept left of whichever close control is
                // visible, or landscapePadding from the right edge when neither is.
                if (closeButton.getVisibility() == View.VISIBLE) {
                    buttonRight = closeButton.getLeft() - padding + smallPadding;
                } else {
                    if (closeIconView.getVisibility() == View.VISIBLE) {
                        buttonRight = closeIconView.getLeft() - padding;
                    } else {
                        buttonRight = right - landscapePadding;
                    }
                }

                ViewUtils.layoutTopRight(secondaryButton, landscapePadding, buttonRight);
                ViewUtils.layoutTopRight(secondaryButton, landscapePadding, buttonRight);

            } else {
                // Content is laid over the bottom of the full-frame media, so overlap is reported.
                // The cover takes the media's bounds, and the secondary button sits padding above
                // the content.
                ViewUtils.layoutTopLeft(iconImageView, landscapePadding, landscapePadding);
                ViewUtils.layoutBottomLeft(contentView, height, left);

                ViewUtils.layoutCenter(mediaImageView, left, top, right, bottom);
                ViewUtils.layoutCenter(playerView, left, top, right, bottom);

                mediaCoverView.layout(mediaImageView.getLeft(), mediaImageView.getTop(), mediaImageView.getRight(), mediaImageView.getBottom());

                contentBackgroundView.layout(0, 0, 0, 0);

                ViewUtils.layoutTopLeft(overlayView, contentView.getTop(), contentView.getLeft());

                ((AdController) viewListener).setMediaOverlapped(true);

                ViewUtils.layoutBottomRight(secondaryButton, contentView.getTop() - padding, right - landscapePadding);
            }
        }
    }
}
