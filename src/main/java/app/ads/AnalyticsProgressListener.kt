/*
 * Float callback that logs a paid interstitial with the controller's interstitial id and the
 * activity's placement, which must be non-null.
 */
package app.ads

import ads2.AdController

class AnalyticsProgressListener(
    private val activity: BaseActivity,
    private val adManager: AdController
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        activity.analytics.logInterstitialPaid(
            adManager.interstitialId,
            activity.adPlacement!!,
            progress
        )
    }
}
