// Stand-in for myTarget SDK internal com.my.target.BannerLayout (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.Banner;
import ads.NativeViewRegistry;
import ads.VideoPlayer;

/**
 * Builds each child view fresh from the context, ignoring the views and player passed in;
 * setBanner sets only the title and description text, and isSideBySide is true when width exceeds
 * height, as 400 over 300.
 */
public abstract class BannerLayout extends ViewGroup implements BannerTarget {
    public final NativeViewRegistry.Listener viewListener;
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final View mediaImageView;
    public final View mediaCoverView;
    public final View iconImageView;
    public final View closeButton;
    public final View closeIconView;
    public final View secondaryButton;
    public final View contentView;
    public final View contentBackgroundView;
    public final View overlayView;
    public final View sidePanelView;
    public final View ctaButton;
    public View playerView;
    public int mediaWidth;
    public int mediaHeight;
    public int iconSize;
    public int buttonSize;
    public int smallPadding;
    public int padding;
    public int ctaHeight;
    public int landscapePadding;
    public int ctaBottomMargin;
    public int textSpacing;

    public BannerLayout(View starsView, View titleView, NativeViewRegistry.Listener listener, View adTextView,
            VideoPlayer videoPlayer, Context context) {
        super(context);
        viewListener = listener;
        titleTextView = new TextView(context);
        descriptionTextView = new TextView(context);
        mediaImageView = new View(context);
        mediaCoverView = new View(context);
        iconImageView = new View(context);
        closeButton = new View(context);
        closeIconView = new View(context);
        secondaryButton = new View(context);
        contentView = new View(context);
        contentBackgroundView = new View(context);
        overlayView = new View(context);
        sidePanelView = new View(context);
        ctaButton = new View(context);
    }

    @Override
    public void setBanner(Banner banner) {
        titleTextView.setText(banner.title);
        descriptionTextView.setText(banner.description);
    }

    public boolean isSideBySide(int width) {
        return width > getHeight();
    }
}
