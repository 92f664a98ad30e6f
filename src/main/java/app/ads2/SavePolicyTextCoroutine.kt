/*
 * Suspend function object that, when invoked, stores policyText through the view model's
 * mainRepository.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope

class SavePolicyTextCoroutine(private val viewModel: MainViewModel, private val policyText: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mainRepository.setPolicyText(policyText)
    }
}
