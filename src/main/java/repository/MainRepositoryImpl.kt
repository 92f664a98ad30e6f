/*
 * Implements MainRepository by handing every call to MainDataStore. Observers return the store's
 * flows unchanged, while each setter switches to Dispatchers.IO before writing, so a caller on the
 * main thread does not block on storage.
 */
package repository

import app.datastore.MainDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class MainRepositoryImpl(
    private val mainDataStore: MainDataStore,
) : MainRepository {
    override fun observeAdCancelBuy(): Flow<Boolean> = mainDataStore.isAdCancelBuy()
    /**
     * withContext suspends the caller until the write completes, then resumes it on its original
     * dispatcher, so code after this call sees the new value written.
     */
    override suspend fun setPolicyText(text: String) =
        withContext(Dispatchers.IO) { mainDataStore.setPolicyText(text) }
    override suspend fun setAdCancelBuy(value: Boolean) =
        withContext(Dispatchers.IO) { mainDataStore.setAdCancelBuy(value) }
    override suspend fun setPersonalizedAds(value: Boolean) =
        withContext(Dispatchers.IO) { mainDataStore.setPersonalizedAds(value) }
    override fun observePersonalizedAds(): Flow<Boolean> = mainDataStore.isPersonalizedAds()
    override fun observePrivacyPolicyApply(): Flow<Boolean> = mainDataStore.isPrivacyPolicyApplied()
    override suspend fun setPrivacyPolicyApply(value: Boolean) =
        withContext(Dispatchers.IO) { mainDataStore.setPrivacyPolicyApply(value) }
    override fun observePolicyText(): Flow<String> = mainDataStore.getPolicyTextFlow()
}
