/*
 * Suspend callback making the same logRewardedFail call as ErrorAdLogger, except that the third
 * argument is the rewardAmount fixed at construction, not the controller's error code.
 */
package app.ads

import ads2.AdController
import content.ContentData
import kotlinx.coroutines.CoroutineScope

class RewardedAdLogger(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController,
    private val rewardAmount: Int
) : (suspend CoroutineScope.() -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.analytics.logRewardedFail(
            adUnit.contentId,
            adManager.getVideoId(),
            rewardAmount
        )
    }
}
