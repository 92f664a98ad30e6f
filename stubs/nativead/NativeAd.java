// Stand-in for myTarget SDK internal nativead.NativeAd (not served): only the members called.
package nativead;

public class NativeAd {
    public Listener listener;
    public boolean trackingEnabled = true;

    public interface Listener {
        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }

    public interface StateListener {
        void onStarted(NativeAd ad);

        void onStopped(NativeAd ad);
    }
}
