package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * The main store (MainDataStoreImpl): each value pairs a flow with a suspend setter; unset values
 * read as their defaults.
 */
interface MainDataStore {

    fun isAdCancelBuy(): Flow<Boolean>
    suspend fun setAdCancelBuy(it: Boolean)

    fun isPrivacyPolicyApplied(): Flow<Boolean>
    suspend fun setPrivacyPolicyApply(it: Boolean)

    fun isPersonalizedAds(): Flow<Boolean>
    suspend fun setPersonalizedAds(it: Boolean)

    fun isFirstStartKotlinVersionFlow(): Flow<Boolean>
    suspend fun setIsFirstStartKotlinVersion(it: Boolean)

    fun getPolicyTextFlow(): Flow<String>
    suspend fun setPolicyText(value: String)


}
