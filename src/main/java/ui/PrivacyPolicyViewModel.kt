/*
 * loadPrivacyState reads one snapshot of both consent flows and posts them together as a single
 * consent event. An uncaught failure in the base scope becomes an error event on the same state
 * LiveData.
 */
package ui

import androidx.lifecycle.MutableLiveData
import app.event.PolicyEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import repository.MainRepository

/** The consent screen: the stored consents (state) and the policy text (messageFlow). */
class PrivacyPolicyViewModel(val mainRepository: MainRepository) : BaseViewModel() {
    val state = MutableLiveData<PolicyEvent>()
    val messageFlow: Flow<String> = mainRepository.observePolicyText()

    /**
     * Assigns state.value directly, so it must run on the main thread, which is the base scope's
     * dispatcher.
     */
    suspend fun loadPrivacyState() {
        state.value = PolicyEvent.PolicyConsentEvent(
            mainRepository.observePrivacyPolicyApply().first(),
            mainRepository.observePersonalizedAds().first()
        )
    }

    override fun onError(error: Throwable) {
        state.value = PolicyEvent.PolicyErrorEvent(error.message)
    }
}
