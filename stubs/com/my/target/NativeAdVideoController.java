// Stand-in for myTarget SDK internal com.my.target.NativeAdVideoController (not served): only the members called.
package com.my.target;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import ads.KeyedValue;
import ads.MediaBanner;
import ads.NativeBanner;
import ads.VideoPlayer;
import ads.ViewFactory;
import media.VideoData;
import views.MediaAdView;

/**
 * Holds the view and context weakly; playback is reduced to state numbers, startPlayback setting 1
 * and pause 2, while detach drops the player and view, and several notifiers do nothing.
 */
public class NativeAdVideoController {
    public final NativeBanner banner;
    public final MediaBanner media;
    public final VideoData videoSource;
    public final ViewFactory viewFactory;
    public WeakReference<MediaAdView> mediaViewRef;
    public WeakReference<Context> contextRef;
    public VideoPlayer player;
    public KeyedValue settings;
    public Listener videoListener;
    public View.OnClickListener clickListener;
    public int state;
    public long savedPosition;
    public boolean isStarted;
    public boolean isAutoPlay;
    public boolean hidePlayButton;
    public boolean isFinished;
    public boolean hasEndCard;
    public boolean showEndCard;

    public NativeAdVideoController(NativeBanner banner, MediaBanner media, VideoData videoSource, ViewFactory viewFactory) {
        this.banner = banner;
        this.media = media;
        this.videoSource = videoSource;
        this.viewFactory = viewFactory;
    }

    public MediaAdView getMediaAdView() {
        return mediaViewRef == null ? null : mediaViewRef.get();
    }

    public void attach(MediaAdView view, Context context) {
        mediaViewRef = new WeakReference<>(view);
        contextRef = new WeakReference<>(context);
    }

    public void detach() {
        releasePlayer();
        mediaViewRef = null;
    }

    public void setupView(MediaAdView view, Context context) {
        view.getImageView().setVisibility(View.VISIBLE);
    }

    public void pause() {
        state = 2;
    }

    public void releasePlayer() {
        player = null;
        isStarted = false;
    }

    public void notifyPaused() {
    }

    public void startPlayback(VideoSurfaceView view, boolean autoPlay) {
        state = 1;
    }

    public void updateViews() {
    }

    public interface Listener {
    }
}
