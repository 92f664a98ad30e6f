/*
 * Declares app-level preferences for the ad-removal purchase, personalized ads, privacy-policy
 * acceptance and policy text, each written by a suspend setter and read as a Flow.
 */
package repository

import kotlinx.coroutines.flow.Flow

interface MainRepository {
    fun observeAdCancelBuy(): Flow<Boolean>

    suspend fun setPolicyText(text: String)

    suspend fun setAdCancelBuy(value: Boolean)

    suspend fun setPersonalizedAds(value: Boolean)

    fun observePersonalizedAds(): Flow<Boolean>

    fun observePrivacyPolicyApply(): Flow<Boolean>

    suspend fun setPrivacyPolicyApply(value: Boolean)

    fun observePolicyText(): Flow<String>
}
