/*
 * Float callback logging a paid rewarded ad; the video id is passed first and the content id
 * second, the reverse of the failure logs.
 */
package app.ads

import ads2.AdController
import content.ContentData

class RewardedRevenueAction(
    private val activity: BaseActivity,
    private val adManager: AdController,
    private val adUnit: ContentData
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        activity.analytics.logRewardedPaid(
            adManager.getVideoId(),
            adUnit.contentId,
            progress
        )
    }
}
