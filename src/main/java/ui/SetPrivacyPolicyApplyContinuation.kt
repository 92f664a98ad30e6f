package ui

import kotlinx.coroutines.CoroutineScope

/** Launchable block that stores the privacy policy consent. */
class SetPrivacyPolicyApplyContinuation(private val viewModel: PrivacyPolicyViewModel, private val value: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mainRepository.setPrivacyPolicyApply(value)
    }
}
