package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * SettingsStore backed by a single Preferences DataStore file. The getters are cold flows of the
 * current value, and the setters persist one key per call.
 */
class SettingsDataStoreImpl(
    private val context: Context,
    private val mainDataStore: ContentSettings
) : SettingsStore {

    /**
     * Keep one instance of this class per process. Each instance owns its own delegate, and
     * DataStore allows only one active store per file name. The file name comes from
     * SETTINGS_DATA_STORE, so renaming it opens an empty file and every getter falls back to its
     * default.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = SETTINGS_DATA_STORE
    )

    /**
     * Each key's type must match what is already stored under that name. Switching a stored name,
     * for example from boolean to int, makes reads throw ClassCastException.
     */
    private val firstServiceStart = booleanPreferencesKey(FIRST_SERVICE_START)
    private val serviceStart = booleanPreferencesKey(SERVICE_START)
    private val vibrationOpen = booleanPreferencesKey(VIBRATION_OPEN)
    private val flashlightOpen = booleanPreferencesKey(FLASHLIGHT_OPEN)
    private val psmOpen = booleanPreferencesKey(PSM_OPEN)
    private val vibrationAdsShowed = booleanPreferencesKey(VIBRATION_ADS_SHOWED)
    private val flashlightAdsShowed = booleanPreferencesKey(FLASHLIGHT_ADS_SHOWED)
    private val themeAdsShowed = booleanPreferencesKey(THEME_ADS_SHOWED)
    private val shownAcceptMicrophone = booleanPreferencesKey(SHOWN_ACCEPT_MICROPHONE)
    private val shownAcceptCamera = booleanPreferencesKey(SHOWN_ACCEPT_CAMERA)
    private val shownAcceptStorage = booleanPreferencesKey(SHOWN_ACCEPT_STORAGE)
    private val showVibrationAnimation = booleanPreferencesKey(SHOW_VIBRATION_ANIMATION)
    private val showFlashlightAnimation = booleanPreferencesKey(SHOW_FLASHLIGHT_ANIMATION)
    private val requestCameraPermission = booleanPreferencesKey(REQUEST_CAMERA_PERMISSION)
    private val countRewardWatched = intPreferencesKey(COUNT_REWARD_WATCHED)
    private val freeAdsRewardTime = longPreferencesKey(FREE_ADS_REWARD_TIME)
    private val doubleClapping = booleanPreferencesKey(DOUBLE_CLAPPING)
    private val sensitiveCount = intPreferencesKey(SENSITIVE_COUNT)
    private val showHandAnimation = booleanPreferencesKey(SHOW_HAND_ANIMATION)

    /**
     * An absent key yields the default after the elvis. Note that firstServiceStart,
     * vibrationOpen, flashlightOpen and the three animation flags default to true, and the rest to
     * false or zero. Each flow re-emits on any change to the file, even for unrelated keys, so a
     * collector may see the same value repeatedly.
     */
    override fun getFreeAdRewardTime(): Flow<Long> = context.dataStore.data.map { it[freeAdsRewardTime] ?: 0L }
    override fun isRequestCameraPermission(): Flow<Boolean> = context.dataStore.data.map { it[requestCameraPermission] ?: false }
    override fun isShowVibrationAnimation(): Flow<Boolean> = context.dataStore.data.map { it[showVibrationAnimation] ?: true }
    override fun isPSMOpen(): Flow<Boolean> = context.dataStore.data.map { it[psmOpen] ?: false }
    override fun getSensitiveCount(): Flow<Int> = context.dataStore.data.map { it[sensitiveCount] ?: 0 }
    override fun isFirstStartService(): Flow<Boolean> = context.dataStore.data.map { it[firstServiceStart] ?: true }
    override fun isShownAcceptCamera(): Flow<Boolean> = context.dataStore.data.map { it[shownAcceptCamera] ?: false }
    override fun isFlashlightOpen(): Flow<Boolean> = context.dataStore.data.map { it[flashlightOpen] ?: true }
    override fun getCountRewardWatched(): Flow<Int> = context.dataStore.data.map { it[countRewardWatched] ?: 0 }
    override fun isServiceStart(): Flow<Boolean> = context.dataStore.data.map { it[serviceStart] ?: false }
    override fun isShownAcceptMicrophone(): Flow<Boolean> = context.dataStore.data.map { it[shownAcceptMicrophone] ?: false }
    override fun isShowFlashlightAnimation(): Flow<Boolean> = context.dataStore.data.map { it[showFlashlightAnimation] ?: true }
    override fun isFlashlightAdsShowed(): Flow<Boolean> = context.dataStore.data.map { it[flashlightAdsShowed] ?: false }
    override fun isVibrationOpen(): Flow<Boolean> = context.dataStore.data.map { it[vibrationOpen] ?: true }
    override fun isThemeAdsShowed(): Flow<Boolean> = context.dataStore.data.map { it[themeAdsShowed] ?: false }
    override fun isShownAcceptStorage(): Flow<Boolean> = context.dataStore.data.map { it[shownAcceptStorage] ?: false }
    override fun isVibrationAdsShowed(): Flow<Boolean> = context.dataStore.data.map { it[vibrationAdsShowed] ?: false }
    override fun isDoubleClapping(): Flow<Boolean> = context.dataStore.data.map { it[doubleClapping] ?: false }
    override fun isShowHandAnimation(): Flow<Boolean> = context.dataStore.data.map { it[showHandAnimation] ?: true }

    /**
     * Each edit is a separate atomic transaction that suspends until the change is persisted. If
     * the write fails, edit throws and the stored value stays unchanged.
     */
    override suspend fun setFreeAdRewardTime(value: Long) {
        context.dataStore.edit { it[freeAdsRewardTime] = value }
    }

    override suspend fun setIsRequestCameraPermission(value: Boolean) {
        context.dataStore.edit { it[requestCameraPermission] = value }
    }

    override suspend fun setShowVibrationAnimation(value: Boolean) {
        context.dataStore.edit { it[showVibrationAnimation] = value }
    }

    override suspend fun setIsPSMOpen(value: Boolean) {
        context.dataStore.edit { it[psmOpen] = value }
    }

    /**
     * The value is stored as given, with no range check, so zero and negative values are kept.
     */
    override suspend fun setSensitiveCount(value: Int) {
        context.dataStore.edit { it[sensitiveCount] = value }
    }

    override suspend fun setIsFirstStartService(value: Boolean) {
        context.dataStore.edit { it[firstServiceStart] = value }
    }

    override suspend fun setShownAcceptCamera(value: Boolean) {
        context.dataStore.edit { it[shownAcceptCamera] = value }
    }

    override suspend fun setIsFlashlightOpen(value: Boolean) {
        context.dataStore.edit { it[flashlightOpen] = value }
    }

    override suspend fun setCountRewardWatched(value: Int) {
        context.dataStore.edit { it[countRewardWatched] = value }
    }

    override suspend fun setIsServiceStart(value: Boolean) {
        context.dataStore.edit { it[serviceStart] = value }
    }

    override suspend fun setShownAcceptMicrophone(value: Boolean) {
        context.dataStore.edit { it[shownAcceptMicrophone] = value }
    }

    override suspend fun setShowFlashlightAnimation(value: Boolean) {
        context.dataStore.edit { it[showFlashlightAnimation] = value }
    }

    override suspend fun setIsFlashlightAdsShowed(value: Boolean) {
        context.dataStore.edit { it[flashlightAdsShowed] = value }
    }

    override suspend fun setIsVibrationOpen(value: Boolean) {
        context.dataStore.edit { it[vibrationOpen] = value }
    }

    /**
     * Only the hand-animation flag is written, and every other key keeps its stored value. Because
     * isShowHandAnimation defaults to true, it reads false from then on.
     */
    override suspend fun reset() {
        context.dataStore.edit { it[showHandAnimation] = false }
    }

    override suspend fun setIsThemeAdsShowed(value: Boolean) {
        context.dataStore.edit { it[themeAdsShowed] = value }
    }

    override suspend fun setShownAcceptStorage(value: Boolean) {
        context.dataStore.edit { it[shownAcceptStorage] = value }
    }

    override suspend fun setIsVibrationAdsShowed(value: Boolean) {
        context.dataStore.edit { it[vibrationAdsShowed] = value }
    }

    override suspend fun setIsDoubleClapping(value: Boolean) {
        context.dataStore.edit { it[doubleClapping] = value }
    }

    companion object {
        /**
         * These strings are the on-disk key names. Renaming one drops access to its stored value,
         * and the getter then returns its default.
         */
        private const val SETTINGS_DATA_STORE = "SETTINGS_DATA_STORE"
        private const val FIRST_SERVICE_START = "FIRST_SERVICE_START"
        private const val SERVICE_START = "SERVICE_START"
        private const val VIBRATION_OPEN = "VIBRATION_OPEN"
        private const val FLASHLIGHT_OPEN = "FLASHLIGHT_OPEN"
        private const val PSM_OPEN = "PSM_OPEN"
        private const val VIBRATION_ADS_SHOWED = "VIBRATION_ADS_SHOWED"
        private const val FLASHLIGHT_ADS_SHOWED = "FLASHLIGHT_ADS_SHOWED"
        private const val THEME_ADS_SHOWED = "THEME_ADS_SHOWED"
        private const val SHOWN_ACCEPT_MICROPHONE = "SHOWN_ACCEPT_MICROPHONE"
        private const val SHOWN_ACCEPT_CAMERA = "SHOWN_ACCEPT_CAMERA"
        private const val SHOWN_ACCEPT_STORAGE = "SHOWN_ACCEPT_STORAGE"
        private const val SHOW_VIBRATION_ANIMATION = "SHOW_VIBRATION_ANIMATION"
        private const val SHOW_FLASHLIGHT_ANIMATION = "SHOW_FLASHLIGHT_ANIMATION"
        private const val REQUEST_CAMERA_PERMISSION = "REQUEST_CAMERA_PERMISSION"
        private const val COUNT_REWARD_WATCHED = "COUNT_REWARD_WATCHED"
        private const val FREE_ADS_REWARD_TIME = "FREE_ADS_REWARD_TIME"
        private const val DOUBLE_CLAPPING = "DOUBLE_CLAPPING"
        private const val SENSITIVE_COUNT = "SENSITIVE_COUNT"
        private const val SHOW_HAND_ANIMATION = "SHOW_HAND_ANIMATION"
    }

}
