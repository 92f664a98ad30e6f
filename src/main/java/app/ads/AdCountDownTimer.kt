package app.ads

import android.os.CountDownTimer

/** When no ad is loaded yet, loads an interstitial after a short wait. */
class AdCountDownTimer(private val activity: BaseActivity) : CountDownTimer(10_000L, 1_000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (!activity.isFinishing && !activity.adManager.isAdsShown()) activity.adManager.loadInterstitialAd(activity)
    }
}
