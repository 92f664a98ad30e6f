/*
 * Suspend callback that reports a rewarded-ad failure with the content id, the video id and the
 * controller's reward error code, read when the callback runs.
 */
package app.ads

import ads2.AdController
import content.ContentData
import kotlinx.coroutines.CoroutineScope

class ErrorAdLogger(
    private val activity: BaseActivity,
    private val adUnit: ContentData,
    private val adManager: AdController
) : (suspend CoroutineScope.() -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.analytics.logRewardedFail(
            adUnit.contentId,
            adManager.getVideoId(),
            adManager.rewardErrorCode
        )
    }
}
