/*
 * Declares what screens need from the ad layer: read-only properties report ad unit ids, load
 * states, error codes and on/off flags, and the functions load, show or switch ads for a given
 * Activity. The load and show functions return nothing, so a caller learns how an ad went only
 * from the lambdas it passes in or by reading the properties afterwards.
 */
package ads2

import android.app.Activity
import android.widget.FrameLayout

/**
 * The ad layer the screens talk to (implemented by AdManager2): banner, interstitial, splash
 * interstitial and rewarded ads, plus the flags that switch them off.
 */
interface AdController {
    val bannerId: String
    val interstitialId: String
    val interstitialErrorCode: Int
    val testMode: Boolean
    val isRewardedLoaded: Boolean
    val isInterstitialLoaded: Boolean
    val interRewardId: String
    val isRewardedInterstitialLoaded: Boolean
    val rewardErrorCode: Int
    val adsEnabled: Boolean
    val bannerEnabled: Boolean
    val isAdFree: Boolean
    val splashInterstitialId: String

    fun getVideoId(): String
    fun currentState(): String
    fun isAdsShown(): Boolean
    fun canShowHandHint(): Boolean
    fun loadSplashAd(remoteState: String, activity: Activity, callback: () -> Unit)
    fun loadInterstitialAd(activity: Activity)
    fun loadBanner(activity: Activity, layout: FrameLayout?, callback: () -> Unit, onProgress: (Float) -> Unit)
    /**
     * showInterstitial and showSplashInterstitial take onDismissed before onShown, while
     * showInterstitialAdOnDismiss and both rewarded functions take it after. Most of these
     * callbacks share the type () -> Unit, so a swapped argument still compiles; passing them by
     * name keeps each callback in its role.
     */
    fun showInterstitial(
        activity: Activity, onProgress: (Float) -> Unit, onDismissed: () -> Unit, onShown: () -> Unit,
        onFailed: (Int) -> Unit, onShowAction: () -> Unit, onSkipAction: () -> Unit
    )
    fun showSplashInterstitial(
        activity: Activity, onProgress: (Float) -> Unit, onDismissed: () -> Unit, onShown: () -> Unit,
        onFailed: (Int) -> Unit, onShowAction: () -> Unit, onSkipAction: () -> Unit
    )
    fun showInterstitialAdOnDismiss(
        activity: Activity, onProgress: (Float) -> Unit, onShown: () -> Unit, onFailed: (Int) -> Unit,
        onDismissed: () -> Unit
    )
    fun showRewardedAd(
        activity: Activity, onProgress: (Float) -> Unit, onShown: () -> Unit, onDismissed: () -> Unit,
        onFailed: (Int) -> Unit, onRewardEarned: () -> Unit
    )
    fun showRewardedInterstitialAd(
        activity: Activity, onProgress: (Float) -> Unit, onShown: () -> Unit, onDismissed: () -> Unit,
        onFailed: (Int) -> Unit, onRewardEarned: () -> Unit
    )
    fun updateBannerVisibility()
    fun hideBanner()
    fun showBanner()
    fun setPersonalizedAds(enabled: Boolean)
    fun setOverlayEnabled(enabled: Boolean)
    fun setShowAds(show: Boolean)
    fun setBannerEnabled(enabled: Boolean)
}
