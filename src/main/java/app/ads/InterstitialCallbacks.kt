package app.ads

import ads2.AdController
import app.event.NavigationEvent
import find.my.phone.by.clapping.view.activity.MainActivity

// Callbacks NavigationStateObserver hands to AdController.showSplashInterstitial/showInterstitial,
// named for their argument positions there (revenue, dismissed, shown, failed, show requested,
// skipped). Navigation goes on after dismissal or when skipped.

private fun MainActivity.toScreen() = nextFragment ?: ""

/** Splash interstitial: revenue. */
class SplashAdRevenueCallback(private val activity: MainActivity, private val adManager: AdController) :
    (Float) -> Unit {
    override fun invoke(price: Float) =
        activity.analytics.logInterstitialPaid(adManager.splashInterstitialId, activity.toScreen(), price)
}

/** Splash interstitial: dismissed; the counter starts over and the splash navigation runs. */
class SplashAdDismissedCallback(
    private val activity: MainActivity,
    private val navState: NavigationEvent,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        BaseActivity.interstitialCount = 0
        activity.navigateFromSplash(navState)
    }
}

/** Splash interstitial: on screen. */
class SplashAdShownCallback(private val activity: MainActivity, private val adManager: AdController) :
    () -> Unit {
    override fun invoke() =
        activity.analytics.logInterstitialShow(activity.toScreen(), adManager.splashInterstitialId)
}

/** Splash interstitial: failure code. */
class SplashAdFailedCallback(private val activity: MainActivity, private val adManager: AdController) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.interstitialShowing = false
        activity.analytics.logInterstitialFail(activity.toScreen(), adManager.splashInterstitialId, code)
    }
}

/** Splash interstitial: show requested. */
class SplashAdShowingCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.interstitialShowing = true
    }
}

/** Splash interstitial: skipped (ads paused); the splash navigation runs at once. */
class SplashAdSkippedCallback(private val activity: MainActivity, private val navState: NavigationEvent) :
    () -> Unit {
    override fun invoke() = activity.navigateFromSplash(navState)
}

/** Interstitial: revenue. */
class InterstitialRevenueCallback(private val activity: MainActivity, private val adManager: AdController) :
    (Float) -> Unit {
    override fun invoke(price: Float) =
        activity.analytics.logInterstitialPaid(adManager.interstitialId, activity.toScreen(), price)
}

/** Interstitial: dismissed; the counter starts over and the navigation runs. */
class InterstitialDismissedCallback(
    private val activity: MainActivity,
    private val navState: NavigationEvent,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        BaseActivity.interstitialCount = 0
        activity.navigateAfterInterstitial(navState)
    }
}

/** Interstitial: on screen. */
class InterstitialShownCallback(private val activity: MainActivity, private val adManager: AdController) :
    () -> Unit {
    override fun invoke() = activity.analytics.logInterstitialShow(activity.toScreen(), adManager.interstitialId)
}

/** Interstitial: failure code. */
class InterstitialFailedCallback(private val activity: MainActivity, private val adManager: AdController) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.interstitialShowing = false
        activity.analytics.logInterstitialFail(activity.toScreen(), adManager.interstitialId, code)
    }
}

/** Interstitial: show requested. */
class InterstitialShowingCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.interstitialShowing = true
    }
}

/** Interstitial: skipped (ads paused); the navigation runs at once. */
class InterstitialSkippedCallback(private val activity: MainActivity, private val navState: NavigationEvent) :
    () -> Unit {
    override fun invoke() = activity.navigateAfterInterstitial(navState)
}
