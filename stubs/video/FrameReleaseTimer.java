// Stand-in for ExoPlayer's VideoFrameReleaseHelper internals (private in exoplayer-core), under the name the code uses: only the members called.
package video;

import android.view.Display;

public final class FrameReleaseTimer {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public static final class DisplayWatcher {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
