package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Each flag pairs a flow with a suspend setter; the flows are typed nullable, so callers supply
 * their own fallback.
 */
interface ContentSettings {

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
