/*
 * Turns the end of an interstitial load into a single signal. loadCallback runs on success and on
 * failure alike, so callers continue either way without learning which happened, and all other
 * events are ignored.
 */
package ads2

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

class InterstitialLoadListener(private val loadCallback: () -> Unit) : InterstitialAdEventListener {
    override fun onAdLoaded() {
        loadCallback()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        loadCallback()
    }

    override fun onAdShown() {}
    override fun onAdDismissed() {}
    override fun onAdClicked() {}
    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
    override fun onImpression(impressionData: ImpressionData?) {}
}
