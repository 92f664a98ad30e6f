/*
 * Suspend function object that, when invoked, writes the adCancelBuy flag through the view model's
 * mainRepository.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope

class SetAdCancelBuyCoroutine(private val viewModel: MainViewModel, private val adCancelBuy: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mainRepository.setAdCancelBuy(adCancelBuy)
    }
}
