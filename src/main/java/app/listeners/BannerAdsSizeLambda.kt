/*
 * Reports a banner scale together with the ad manager's state from a coroutine tied to the splash
 * fragment's lifecycle.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import find.my.phone.by.clapping.view.SplashFragment
import kotlinx.coroutines.launch

/**
 * Логирует scale баннера вместе с текущим состоянием рекламы.
 */
class BannerAdsSizeLambda(
    private val fragment: SplashFragment,
) : (Float) -> Unit {
    override fun invoke(scale: Float) {
        fragment.lifecycleScope.run {
            launch {
                // The ad state is read when the coroutine runs, not at the moment invoke is
                // called.
                fragment.analytics.logBannerPaid(
                    fragment.adManager.currentState(),
                    scale
                )
            }
        }
    }
}
