// Stand-in for ExoPlayer's ExoPlayerImpl internals (private in exoplayer-core), under the name the code uses: only the members called.
package player;

import com.google.android.exoplayer2.MediaMetadata;

public final class PlayerEngine {
    public static int stateCounter;
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    public final class Callbacks {
        public final PlayerEngine engine = PlayerEngine.this;
    }
}
