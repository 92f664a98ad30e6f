/*
 * Declares the settings store behind feature toggles, ad-shown flags, permission-prompt flags,
 * animation flags and a reward counter, mostly as suspend getter and setter pairs that read or
 * write once per call. The only stream is observeSensitivityLevel, so any other value must be read
 * again to see a change.
 */
package repository

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    suspend fun isVibrationAdsShowed(): Boolean
    suspend fun isThemeAdsShowed(): Boolean
    suspend fun isVibrationOpen(): Boolean
    suspend fun isDoubleClapping(): Boolean
    suspend fun isFlashlightAdsShowed(): Boolean
    suspend fun getFlashlightString(): String
    suspend fun isFirstStartService(): Boolean
    suspend fun getCountRewardWatched(): Int
    suspend fun setDoubleClapping(value: Boolean)
    suspend fun isShowFlashlightAnimation(): Boolean
    suspend fun isBlock24HourAds(): Boolean
    suspend fun isPSMOpen(): Boolean
    suspend fun isShownAcceptStorage(): Boolean
    suspend fun isShownAcceptMicrophone(): Boolean
    suspend fun setIsRequestCameraPermission(value: Boolean)
    suspend fun setShowVibrationAnimation(value: Boolean)
    suspend fun setIsPSMOpen(value: Boolean)
    /**
     * Stores the sensitivity that observeSensitivityLevel emits.
     */
    suspend fun setSensitiveCount(value: Int)
    suspend fun setIsFirstStartService(value: Boolean)
    suspend fun setShownAcceptCamera(value: Boolean)
    suspend fun setIsFlashlightOpen(value: Boolean)
    suspend fun setCountRewardWatched(value: Int)
    suspend fun setIsServiceStart(value: Boolean)
    suspend fun setShownAcceptMicrophone(value: Boolean)
    suspend fun setShowFlashlightAnimation(value: Boolean)
    suspend fun setIsFlashlightAdsShowed(value: Boolean)
    suspend fun setIsVibrationOpen(value: Boolean)
    /**
     * Unlike the other setters it takes no value, and no setter here passes a value for
     * isShowHandAnimation.
     */
    suspend fun setIsNotShowHandAnimation()
    suspend fun setIsThemeAdsShowed(value: Boolean)
    suspend fun setShownAcceptStorage(value: Boolean)
    suspend fun setIsVibrationAdsShowed(value: Boolean)
    suspend fun isFlashlightOpen(): Boolean
    suspend fun isShownAcceptCamera(): Boolean
    suspend fun isShowHandAnimation(): Boolean
    /**
     * Takes no arguments; isBlock24HourAds is the matching query, and this interface has no call
     * that ends the block.
     */
    suspend fun startBlock24HourAds()
    /**
     * Emits Int? rather than Int, so collectors must handle a null emission.
     */
    fun observeSensitivityLevel(): Flow<Int?>
    suspend fun getVibrationString(): String
    suspend fun isShowVibrationAnimation(): Boolean
    suspend fun isRequestCameraPermission(): Boolean
    suspend fun isServiceStart(): Boolean
}
