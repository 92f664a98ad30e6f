/*
 * Wraps the mobile ads SDK behind AdController. It builds banner, interstitial and rewarded ad
 * objects from string-resource unit ids, loads them with empty requests, and shows them while
 * routing SDK events to caller lambdas. loadSplashAd records the remote state and starts SDK
 * initialization unless adFree is set. The flags adFree, bannerForced and showAds are shared
 * state: the first two decide banner visibility, and the last gates every interstitial and
 * rewarded show call. Each show method attaches a listener to the current ad just before showing
 * it, and a dismissal triggers loading of a new instance.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import find.my.phone.by.clapping.R
import startup.InitializationListener

class AdManager2(context: Context) : AdController {

    /**
     * When true, loadSplashAd skips SDK initialization and calls back at once, and
     * updateBannerVisibility keeps the banner GONE. It is changed only through setOverlayEnabled.
     */
    private var adFree = false
    /**
     * Gates every interstitial and rewarded show. When false, the ad stays unshown, and only
     * showInterstitial and showSplashInterstitial report this, through onSkipAction.
     */
    private var showAds = true
    /**
     * Returned as bannerEnabled. While true, updateBannerVisibility hides the banner.
     */
    private var bannerForced = false

    private var rewardedAd: RewardedAd? = null
    /**
     * Replaced by a new instance on each loadInterstitialAd call, including the reload that
     * follows a dismissal.
     */
    var interstitialAd: InterstitialAd? = null
    private var bannerView: BannerAdView? = null

    override val bannerId: String = context.getString(R.string.ya_ad_mob_banner_id)
    override val interstitialId: String = context.getString(R.string.ya_ad_mob_inter_id)
    private val interstitialIdAlt: String = context.getString(R.string.ya_ad_mob_inter_id)
    private val rewardedId: String = context.getString(R.string.ya_ad_mob_video_id)
    private val rewardedIdAlt: String = context.getString(R.string.ya_ad_mob_video_id)
    /**
     * -1 means no load error is recorded. It is set to an SDK error code only by listeners that
     * the show methods attach.
     */
    override var interstitialErrorCode = -1
        private set
    private var rewardedErrorCode = -1
    /**
     * Set by loadSplashAd and returned by currentState. testMode reads it, so "test_win" makes
     * testMode true.
     */
    private var remoteState = "default"

    override fun getVideoId(): String = rewardedId
    override val testMode: Boolean
        get() = remoteState == "test" || remoteState == "test_win"
    override val isRewardedLoaded: Boolean
        get() = rewardedAd != null && rewardedAd!!.isLoaded()
    override val isInterstitialLoaded: Boolean
        get() = interstitialAd != null && interstitialAd!!.isLoaded()
    override val interRewardId: String
        get() = this.rewardedIdAlt
    /**
     * Reads the same rewardedAd as isRewardedLoaded, so both always report the same value.
     */
    override val isRewardedInterstitialLoaded: Boolean
        get() = rewardedAd != null && rewardedAd!!.isLoaded()
    override val rewardErrorCode: Int
        get() = this.rewardedErrorCode
    override val adsEnabled: Boolean = false
    override val bannerEnabled: Boolean
        get() = bannerForced
    override val isAdFree: Boolean
        get() = adFree
    override val splashInterstitialId: String
        get() = this.interstitialIdAlt

    /**
     * Stores remoteState first, so testMode and currentState reflect it during initialization.
     * When adFree is set, the callback runs synchronously and the SDK is not initialized here.
     */
    override fun loadSplashAd(remoteState: String, activity: Activity, callback: () -> Unit) {
        this.remoteState = remoteState
        if (!adFree) {
            val initListener = InitializationListener(this, activity, callback)
            MobileAds.initialize(activity, initListener)
        } else {
            callback()
        }
    }

    /**
     * Drops any previous interstitial reference. The new instance gets no event listener here, so
     * its load outcome is seen only by a listener that a show method sets later.
     */
    override fun loadInterstitialAd(activity: Activity) {
        interstitialAd = InterstitialAd(activity).also {
            it.setAdUnitId(interstitialId)
        }
        interstitialAd?.loadAd(createAdRequest())
    }

    override fun loadBanner(
        activity: Activity,
        layout: FrameLayout?,
        callback: () -> Unit,
        onProgress: (Float) -> Unit
    ) {
        // Replaces bannerView without removing an earlier banner from its layout. With a null
        // layout, the banner is created and loaded but never attached.
        val view = BannerAdView(activity)
        bannerView = view
        layout?.addView(view)
        // Set before loadAd so the load event reaches it. On load it runs callback and then hides
        // the banner, which stays GONE until showBanner or a flag change calls
        // updateBannerVisibility.
        bannerView?.setBannerAdEventListener(BannerEventListener(callback, this))
        view.setAdUnitId(bannerId)
        view.loadAd(createAdRequest())
    }

    override fun showInterstitial(
        activity: Activity,
        onProgress: (Float) -> Unit,
        onDismissed: () -> Unit,
        onShown: () -> Unit,
        onFailed: (Int) -> Unit,
        onShowAction: () -> Unit,
        onSkipAction: () -> Unit
    ) {
        // Snapshots the field, so the listener and show act on the same instance even if a reload
        // replaces interstitialAd.
        val ad = interstitialAd
        if (ad != null) {
            ad.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdLoaded() {
                    interstitialErrorCode = -1
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Records the code before forwarding it, so interstitialErrorCode already
                    // holds it when onFailed runs.
                    interstitialErrorCode = error.code
                    onFailed(interstitialErrorCode)
                }

                override fun onAdShown() {
                    onShown()
                }

                override fun onAdDismissed() {
                    onDismissed()
                    // Starts loading a fresh interstitial for the next show, after the caller's
                    // onDismissed has run.
                    loadInterstitialAd(activity)
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
        // onShowAction runs whenever showAds is true, even when ad is null and nothing is shown.
        if (showAds) {
            ad?.show()
            onShowAction()
        } else {
            onSkipAction()
        }
    }

    /**
     * Follows the same flow as showInterstitial and acts on the same interstitialAd instance.
     */
    override fun showSplashInterstitial(
        activity: Activity,
        onProgress: (Float) -> Unit,
        onDismissed: () -> Unit,
        onShown: () -> Unit,
        onFailed: (Int) -> Unit,
        onShowAction: () -> Unit,
        onSkipAction: () -> Unit
    ) {
        val ad = interstitialAd
        if (ad != null) {
            ad.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdLoaded() {
                    interstitialErrorCode = -1
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    interstitialErrorCode = error.code
                    onFailed(interstitialErrorCode)
                }

                override fun onAdShown() {
                    onShown()
                }

                override fun onAdDismissed() {
                    onDismissed()
                    loadInterstitialAd(activity)
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
        if (showAds) {
            ad?.show()
            onShowAction()
        } else {
            onSkipAction()
        }
    }

    /**
     * Unlike showInterstitial, it reports nothing when showAds is false or ad is null. The caller
     * hears back only through the listener lambdas.
     */
    override fun showInterstitialAdOnDismiss(
        activity: Activity,
        onProgress: (Float) -> Unit,
        onShown: () -> Unit,
        onFailed: (Int) -> Unit,
        onDismissed: () -> Unit
    ) {
        val ad = interstitialAd
        if (ad != null) {
            ad.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdLoaded() {
                    interstitialErrorCode = -1
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    interstitialErrorCode = error.code
                    onFailed(interstitialErrorCode)
                }

                override fun onAdShown() {
                    onShown()
                }

                override fun onAdDismissed() {
                    onDismissed()
                    loadInterstitialAd(activity)
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
        if (showAds) {
            ad?.show()
        }
    }

    /**
     * Needs a prior loadRewardedAd. With no rewarded instance, nothing is shown and no callback
     * fires.
     */
    override fun showRewardedAd(
        activity: Activity,
        onProgress: (Float) -> Unit,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onFailed: (Int) -> Unit,
        onRewardEarned: () -> Unit
    ) {
        val ad = rewardedAd
        if (ad != null) {
            ad.setRewardedAdEventListener(object : RewardedAdEventListener {
                override fun onAdLoaded() {
                    rewardedErrorCode = -1
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    rewardedErrorCode = error.code
                    onFailed(rewardedErrorCode)
                }

                override fun onAdShown() {
                    // Clearing the field once the ad is shown makes isRewardedLoaded false until
                    // the reload in onAdDismissed creates a new instance.
                    rewardedAd = null
                    onShown()
                }

                override fun onAdDismissed() {
                    onDismissed()
                    loadRewardedAd(activity)
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                // Only this event calls onRewardEarned; a dismissal alone does not signal a
                // reward.
                override fun onRewarded(reward: Reward) {
                    onRewardEarned()
                }
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
        if (showAds) {
            ad?.show()
        }
    }

    /**
     * Shows the same rewardedAd as showRewardedAd, but its listener ignores load results, so
     * rewardedErrorCode is left unchanged.
     */
    override fun showRewardedInterstitialAd(
        activity: Activity,
        onProgress: (Float) -> Unit,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onFailed: (Int) -> Unit,
        onRewardEarned: () -> Unit
    ) {
        val ad = rewardedAd
        if (ad != null) {
            ad.setRewardedAdEventListener(object : RewardedAdEventListener {
                override fun onAdLoaded() {}
                override fun onAdFailedToLoad(error: AdRequestError) {}
                override fun onAdShown() {
                    rewardedAd = null
                    onShown()
                }

                override fun onAdDismissed() {
                    onDismissed()
                    loadRewardedAd(activity)
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onRewarded(reward: Reward) {
                    onRewardEarned()
                }
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
        if (showAds) {
            ad?.show()
        }
    }

    /**
     * Always hides first, then sets visibility from the flags. With both flags false it ends
     * VISIBLE; for example, setBannerEnabled(false) after true shows the banner again.
     */
    override fun updateBannerVisibility() {
        hideBanner()
        // The banner stays hidden while either flag is set
        bannerView?.visibility =
            if (bannerForced || adFree) View.GONE else View.VISIBLE
    }

    override fun showBanner() = updateBannerVisibility()
    override fun currentState() = remoteState
    /**
     * True while any ad object is held, loaded or not. A shown rewarded ad clears its reference,
     * but a shown interstitial does not.
     */
    override fun isAdsShown() = interstitialAd != null || rewardedAd != null
    override fun canShowHandHint() = showAds

    override fun hideBanner() {
        bannerView?.visibility = View.GONE
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        MobileAds.setUserConsent(enabled)
    }

    /**
     * Refreshes the banner only when the value actually changes, so repeated calls with the same
     * value leave visibility alone.
     */
    override fun setOverlayEnabled(enabled: Boolean) {
        val changed = adFree != enabled
        adFree = enabled
        if (changed) {
            updateBannerVisibility()
        }
    }

    override fun setShowAds(show: Boolean) {
        showAds = show
    }

    /**
     * Uses the same change check as setOverlayEnabled. True hides the banner; false shows it
     * unless adFree is set.
     */
    override fun setBannerEnabled(enabled: Boolean) {
        val changed = bannerForced != enabled
        bannerForced = enabled
        if (changed) {
            updateBannerVisibility()
        }
    }

    /**
     * Every load uses a default request built with no options.
     */
    private fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Replaces any existing rewarded instance, then checks isLoaded on the just-created object
     * before requesting. No listener is attached until a show method sets one.
     */
    fun loadRewardedAd(activity: Activity) {
        rewardedAd = RewardedAd(activity).also {
            it.setAdUnitId(rewardedId)
        }
        val ad = rewardedAd
        if (ad == null || !ad.isLoaded()) {
            rewardedAd?.loadAd(createAdRequest())
        }
    }

    /**
     * Reports banner loads to the caller of loadBanner. Failures are ignored, so callback never
     * runs if loading fails.
     */
    private class BannerEventListener(
        private val callback: () -> Unit,
        private val adManager: AdManager2
    ) : BannerAdEventListener {
        override fun onAdLoaded() {
            callback()
            adManager.hideBanner()
        }

        override fun onAdFailedToLoad(error: AdRequestError) {}
        override fun onAdClicked() {}
        override fun onLeftApplication() {}
        override fun onReturnedToApplication() {}
        override fun onImpression(impressionData: ImpressionData?) {}
    }
}
