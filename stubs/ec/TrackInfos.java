// Stand-in for ExoPlayer's package-private DefaultTrackSelector track infos (obfuscated as ec.c_2) (not public in the served library): only the members app.router.MultiCallback calls.
package ec;

import java.util.List;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class TrackInfos {
    public static class TextTrackInfo {
        public TextTrackInfo(int groupIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support, String language) {
        }
    }

    public static class VideoTrackInfo {
        public VideoTrackInfo(int groupIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support, int mixedSupport, boolean withinMaxPixels) {
        }
    }

    public static class TrackInfo {
        public interface Factory {
            List create(int groupIndex, TrackGroup group, int[] supports);
        }
    }
}
