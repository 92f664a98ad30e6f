/*
 * Reports the ad manager's current state as a banner-start event from a coroutine in the splash
 * fragment's lifecycle scope.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import find.my.phone.by.clapping.view.SplashFragment
import kotlinx.coroutines.launch

/** Логирует в lifecycleScope текущее состояние рекламы. */
class SplashBannerLambda(
    private val fragment: SplashFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.run { launch { fragment.analytics.logBannerAdStart(fragment.adManager.currentState()) } }
    }
}
