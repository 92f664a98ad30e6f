package app.ads

import ads2.AdController

private class AnalyticsProgressListener(
    private val activity: BaseActivity,
    private val adManager: AdController
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        // Throws if adPlacement was not set before progress is reported.
        activity.analytica.logInterstitialProgress(
            adManager.getInterstitialId(),
            activity.adPlacement!!,
            progress
        )
    }
}
