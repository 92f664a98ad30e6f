/*
 * Callback that zeroes the shared interstitial counter and clears the activity's and stored
 * ad-showing flags.
 */
package app.ads

class AdDismissAction(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        BaseActivity.interstitialCount = 0
        activity.adShowing = false
        activity.servicePreferences.setAdsShowing(false)
    }
}
