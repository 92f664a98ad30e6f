/*
 * Used as a launch block: it writes the given consent value through the view model's repository
 * and finishes when the write returns.
 */
package ui

import kotlinx.coroutines.CoroutineScope

/** Launchable block that stores the personalised-ads consent. */
class SetPersonalizationAdsContinuation(private val viewModel: PrivacyPolicyViewModel, private val value: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mainRepository.setPersonalizedAds(value)
    }
}
