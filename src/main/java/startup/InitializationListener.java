package startup;

import android.app.Activity;

import ads2.AdManager2;
import ads2.InterstitialLoadListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the ad SDK is initialized: loads the first rewarded ad and interstitial, and lets the
 * splash go on once that interstitial has loaded or failed.
 */
public final class InitializationListener implements com.yandex.mobile.ads.common.InitializationListener {
    private final AdManager2 adManager;
    private final Activity activity;
    private final Function0<Unit> callback;

    public InitializationListener(AdManager2 adManager, Activity activity, Function0<Unit> callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInitializationCompleted() {
        adManager.loadRewardedAd(activity);
        adManager.loadInterstitialAd(activity);
        adManager.getInterstitialAd().setInterstitialAdEventListener(new InterstitialLoadListener(callback));
    }
}
