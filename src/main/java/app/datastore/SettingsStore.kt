/*
 * Defines the settings contract with no storage of its own: each flag or counter pairs a
 * Flow-returning reader with a suspend writer that takes the same value type, for example
 * getSensitiveCount with setSensitiveCount taking an Int. Flows have to be collected, and setters
 * called, from a coroutine.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Getters return flows of the stored values and setters suspend.
 */
interface SettingsStore {
    fun getFreeAdRewardTime(): Flow<Long>
    fun isRequestCameraPermission(): Flow<Boolean>
    fun isShowVibrationAnimation(): Flow<Boolean>
    fun isPSMOpen(): Flow<Boolean>
    fun getSensitiveCount(): Flow<Int>
    fun isFirstStartService(): Flow<Boolean>
    fun isShownAcceptCamera(): Flow<Boolean>
    fun isFlashlightOpen(): Flow<Boolean>
    fun getCountRewardWatched(): Flow<Int>
    fun isServiceStart(): Flow<Boolean>
    fun isShownAcceptMicrophone(): Flow<Boolean>
    fun isShowFlashlightAnimation(): Flow<Boolean>
    fun isFlashlightAdsShowed(): Flow<Boolean>
    fun isVibrationOpen(): Flow<Boolean>
    fun isThemeAdsShowed(): Flow<Boolean>
    fun isShownAcceptStorage(): Flow<Boolean>
    fun isVibrationAdsShowed(): Flow<Boolean>
    fun isDoubleClapping(): Flow<Boolean>
    fun isShowHandAnimation(): Flow<Boolean>

    suspend fun setFreeAdRewardTime(value: Long)
    suspend fun setIsRequestCameraPermission(value: Boolean)
    suspend fun setShowVibrationAnimation(value: Boolean)
    suspend fun setIsPSMOpen(value: Boolean)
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
     * The interface does not specify which values reset restores.
     */
    suspend fun reset()
    suspend fun setIsThemeAdsShowed(value: Boolean)
    suspend fun setShownAcceptStorage(value: Boolean)
    suspend fun setIsVibrationAdsShowed(value: Boolean)
    suspend fun setIsDoubleClapping(value: Boolean)

    /**
     * This is a separate member from isPSMOpen, and nothing in the interface ties the two results
     * together.
     */
    fun isPsmOpen(): Flow<Boolean>
    /**
     * Unlike the other setters, this one takes no value, so callers cannot restore the state
     * through it.
     */
    suspend fun setIsNotShowHandAnimation()
    /**
     * These should-prefixed readers have no setter of matching name here.
     */
    fun shouldShowHandAnimation(): Flow<Boolean>
    fun shouldShowSensitiveViewCount(): Flow<Int>
    fun shouldShowDoubleClappingGuideToast(): Flow<Boolean>
    fun shouldShowServiceWorkGuideText(): Flow<Boolean>
    fun getRewardedAdEndTime(): Flow<Long>
}
