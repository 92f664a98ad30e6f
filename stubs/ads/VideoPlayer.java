// Stand-in for myTarget SDK internal ads.VideoPlayer (not served): only the members called.
package ads;

import com.my.target.VideoSurfaceView;

public interface VideoPlayer {
    long getPosition();

    Object getSource();

    boolean isPrepared();

    void setView(VideoSurfaceView view);

    void setListener(Object listener);

    void resume();
}
