/*
 * Callback that marks an ad as showing on the activity and in stored preferences, then logs the
 * rewarded show with content and video ids.
 */
package app.ads

import ads2.AdController
import content.ContentData

class RewardedShowAction(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : () -> Unit {

    override fun invoke() {
        activity.adShowing = true
        activity.servicePreferences.setAdsShowing(true)
        activity.analytics.logRewardedShow(adUnit.contentId, adManager.getVideoId())
    }
}
