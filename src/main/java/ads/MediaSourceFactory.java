/*
 * Builds an ExoPlayer MediaSource for a URI after classifying it. The checks run in order: an RTSP
 * scheme first, then the lower-cased path suffix (.mpd or .m3u8), then format hints in the path
 * matched by HttpUtils.urlPattern. The result is an int type, and only the HLS value 2 changes the
 * outcome. HLS URIs get an HlsMediaSource; every other type, including DASH and RTSP, gets a
 * ProgressiveMediaSource built on the same data source factory.
 */
package ads;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Ascii;

import util.HttpUtils;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

public class MediaSourceFactory {

    public static MediaSource createMediaSource(Uri sourceUri, Context context) {
        int type;
        // The user agent and data source factory are built once and shared by both the HLS and
        // progressive paths.
        String userAgent = Util.getUserAgent(context, "myTarget");
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, userAgent);

        String scheme = sourceUri.getScheme();
        // ASCII case-insensitive comparison of the scheme with "rtsp"
        boolean isRtsp = false;
        // A null scheme, as in a relative URI, counts as not RTSP.
        if (scheme != null) {
            if ("rtsp".equals(scheme)) {
                isRtsp = true;
            } else if (4 == scheme.length()) {
                isRtsp = true;
                for (int i = 0; i < 4; i++) {
                    char expected = "rtsp".charAt(i);
                    char actual = scheme.charAt(i);
                    if (expected != actual) {
                        // The expected character is lower-cased with bit 0x20 and mapped to a
                        // letter index 0 to 25. A non-letter index or a different index for the
                        // actual character rejects the scheme. For example, 'R' (0x52) | 0x20 is
                        // 'r' (0x72), and 114 - 97 gives 17, the same as for 'r'.
                        char letterIndex = (char) ((expected | 0x20) - 97);
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((actual | 0x20) - 97)) {
                            isRtsp = false;
                            break;
                        }
                    }
                }
            }
        }
        if (!isRtsp) {
            String path = sourceUri.getPath();
            // A URI without a path gets type 4 and so falls through to the progressive path.
            if (path == null) {
                type = 4;
            } else {
                // Lower-casing lets suffixes such as .MPD and .M3U8 match.
                String urlPath = Ascii.toLowerCase(path);
                if (!urlPath.endsWith(".mpd")) {
                    if (!urlPath.endsWith(".m3u8")) {
                        // When the pattern matches, its second group is searched for format hints.
                        // mpd-time-csf gives 0, m3u8-aapl gives 2 (HLS), and any other text or a
                        // missing group gives 1. A path that does not match gives 4.
                        Matcher matcher = HttpUtils.urlPattern.matcher(urlPath);
                        if (matcher.matches()) {
                            String urlType = matcher.group(2);
                            if (urlType != null) {
                                if (urlType.contains("format=mpd-time-csf")) {
                                    type = 0;
                                } else {
                                    type = urlType.contains("format=m3u8-aapl") ? 2 : 1;
                                }
                            } else {
                                type = 1;
                            }
                        } else {
                            type = 4;
                        }
                    } else {
                        type = 2;
                    }
                } else {
                    type = 0;
                }
            }
        } else {
            // RTSP gets type 3, which this method still serves through the progressive path.
            type = 3;
        }
        if (type == 2) {
            HlsDataSourceFactory hlsDataSourceFactory = new DefaultHlsDataSourceFactory(
                    defaultDataSourceFactory);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(hlsDataSourceFactory);
            MediaItem mediaItem = MediaItem.fromUri(sourceUri);
            // Throws NullPointerException if the built item has no playback properties.
            Objects.requireNonNull(mediaItem.playbackProperties);
            List<StreamKey> streamKeys = mediaItem.playbackProperties.streamKeys;
            // The real factory wraps its playlist parser in a filtering one when stream keys are set
            // and builds the tracker, DRM session manager and load error policy itself.
            return factory.createMediaSource(mediaItem);
        }
        // Every non-HLS type ends here, with default extractors, a DRM session manager provider
        // and a load error policy.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(sourceUri);
        Objects.requireNonNull(mediaItem.playbackProperties);
        Object tag = mediaItem.playbackProperties.tag;
        DrmSessionManager drmSessionManager = drmSessionManagerProvider.get(mediaItem);
        // The loader checks whether to keep loading after every 1048576 bytes (1 MiB).
        return new ProgressiveMediaSource.Factory(defaultDataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmSessionManagerProvider).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
    }
}
