package repository

import kotlinx.coroutines.flow.Flow

/**
 * Every read and write suspends and must run in a coroutine; only the sensitivity level is also
 * exposed as a Flow for observing changes.
 */
interface SettingsRepository {
    suspend fun isRatingShown(): Boolean
    suspend fun isPremiumActive(): Boolean
    suspend fun isSoundEnabled(): Boolean
    suspend fun isVibrationEnabled(): Boolean
    suspend fun isFlashEnabled(): Boolean
    suspend fun getUserName(): String
    suspend fun isMuted(): Boolean
    suspend fun getSensitivityLevel(): Int
    suspend fun setTrackingAllowed(value: Boolean)
    suspend fun isDarkTheme(): Boolean
    suspend fun isFirstLaunch(): Boolean
    suspend fun isAdsEnabled(): Boolean
    suspend fun isLocked(): Boolean
    suspend fun isOnboarded(): Boolean
    suspend fun setRatingShown(value: Boolean)
    suspend fun setPremiumActive(value: Boolean)
    suspend fun setSoundEnabled(value: Boolean)
    /**
     * Launch count can be set here, but this interface offers no getter for it.
     */
    suspend fun setLaunchCount(value: Int)
    suspend fun setVibrationEnabled(value: Boolean)
    suspend fun setFlashEnabled(value: Boolean)
    suspend fun setMuted(value: Boolean)
    suspend fun setSensitivityLevel(value: Int)
    suspend fun setDarkTheme(value: Boolean)
    suspend fun setFirstLaunch(value: Boolean)
    suspend fun setAdsEnabled(value: Boolean)
    suspend fun setLocked(value: Boolean)
    suspend fun setOnboarded(value: Boolean)
    suspend fun resetSettings()
    suspend fun setTutorialShown(value: Boolean)
    suspend fun setNotificationEnabled(value: Boolean)
    suspend fun setClapEnabled(value: Boolean)
    suspend fun isTutorialShown(): Boolean
    suspend fun isNotificationEnabled(): Boolean
    suspend fun isClapEnabled(): Boolean
    suspend fun clearCache()
    /**
     * The Flow emits nullable values, so collectors must handle a null level instead of assuming a
     * stored number.
     */
    fun observeSensitivityLevel(): Flow<Int?>
    suspend fun getDeviceId(): String
    suspend fun isTrackingAllowed(): Boolean
    suspend fun isLocationAllowed(): Boolean
    suspend fun isSpeakerOn(): Boolean
}
