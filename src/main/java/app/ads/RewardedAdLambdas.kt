package app.ads

import ads2.AdController
import content.ContentData

// Callbacks ActionDispatcher (kind 9) hands to the ad controller when a rewarded ad should unlock
// content, named for the role their argument position there gives them.

/** Rewarded ad: load/show failure code. */
class RewardedFailAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.analytics.logRewardedFail(adUnit.contentId, adManager.getVideoId(), code)
    }
}

/** Rewarded ad: the reward, which unlocks the content. */
class RewardedEarnedAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        activity.analytics.logRewardedStart(adUnit.contentId, adManager.getVideoId())
        activity.adsViewModel.onRewardEarned(adUnit)
    }
}

/** Rewarded interstitial: revenue. */
class RewardedInterRevenueAction(private val activity: BaseActivity, private val adManager: AdController) :
    (Float) -> Unit {
    override fun invoke(progress: Float) {
        activity.analytics.logInterstitialRewardedPaid(adManager.interRewardId, progress)
    }
}

/** Rewarded interstitial: shown. */
class RewardedInterShowAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        activity.adShowing = true
        activity.servicePreferences.setAdsShowing(true)
        activity.analytics.logInterstitialRewardedShow(adUnit.contentId, adManager.interRewardId)
    }
}

/** Rewarded interstitial: dismissed. */
class RewardedInterCloseAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() = AdDismissAction(activity).invoke()
}

/** Rewarded interstitial: failure code. */
class RewardedInterFailAction(private val activity: BaseActivity, private val adUnit: ContentData) :
    (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.analytics.logInterstitialRewardedFail(adUnit.contentId, activity.adManager.interRewardId)
    }
}

/** Rewarded interstitial: the reward, which unlocks the content. */
class RewardedInterEarnedAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        activity.analytics.logInterstitialRewardedStart(adUnit.contentId, adManager.interRewardId)
        activity.adsViewModel.onRewardEarned(adUnit)
    }
}

/** Interstitial in place of a rewarded ad: revenue. */
class InterRevenueAction(private val activity: BaseActivity, private val adManager: AdController) :
    (Float) -> Unit {
    override fun invoke(progress: Float) {
        activity.analytics.logInterstitialPaid(adManager.interstitialId, activity.adPlacement ?: "", progress)
    }
}

/** Interstitial in place of a rewarded ad: shown. */
class InterShowAction(private val activity: BaseActivity, private val adManager: AdController) : () -> Unit {
    override fun invoke() {
        activity.adShowing = true
        activity.analytics.logInterstitialShow(activity.adPlacement ?: "", adManager.interstitialId)
    }
}

/** Interstitial in place of a rewarded ad: failure code. */
class InterFailAction(private val activity: BaseActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.adShowing = false
    }
}

/** Interstitial in place of a rewarded ad: dismissed, which unlocks the content (it has no reward). */
class InterDismissAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : () -> Unit {
    override fun invoke() {
        AdDismissAction(activity).invoke()
        activity.adsViewModel.onRewardEarned(adUnit)
    }
}
