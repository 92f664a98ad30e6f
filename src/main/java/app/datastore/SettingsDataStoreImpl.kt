/*
 * Persists app settings flags and counters in a Preferences DataStore and exposes each one as a
 * Flow for reading and a suspend setter for writing. Every getter derives its value from the same
 * context.dataStore.data stream and substitutes its own default when the key is unset, either
 * through map or through small hand-written Flow wrappers whose collectors pick one key out of
 * each Preferences snapshot. Each setter runs one edit transaction on a single key, so no call
 * order is required, and the flows see the write on their next emission. Top-level extension
 * properties build more cold flows over settingsDataStore, and three of them fall back to a flag
 * derived from mainDataStore when their key is unset.
 */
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Implements SettingsStore over one DataStore file; mainDataStore is used only inside the lambda
 * given to fallbackFlagSource.
 */
class SettingsDataStoreImpl(
    private val context: Context,
    private val mainDataStore: MainDataStore
) : SettingsStore {

    /**
     * Member extension delegate whose file name comes from SETTINGS_DATA_STORE; the store is
     * created on the first access of context.dataStore and then reused by this instance.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = SETTINGS_DATA_STORE
    )

    /**
     * Public getter so the top-level extension properties can reach the store; each call returns
     * the same store that context.dataStore gives.
     */
    val settingsDataStore: DataStore<Preferences> get() = context.dataStore
    /**
     * Built from a lambda that calls mainDataStore.isAdCancelBuy(); the ads-showed extension
     * properties take the first value of fallbackFlag() when their own key has never been written.
     */
    val fallbackFlagSource = FallbackFlagSource { mainDataStore.isAdCancelBuy() }

    /**
     * The keys left public are the ones read by the extension properties outside the class, so
     * making any of them private stops those properties from compiling.
     */
    val firstServiceStart = booleanPreferencesKey(FIRST_SERVICE_START)
    /**
     * Private keys are reached only through this class's getters, setters and inner flows, and a
     * key that was never written reads as unset and falls back to the caller's default.
     */
    private val serviceStart = booleanPreferencesKey(SERVICE_START)
    private val vibrationOpen = booleanPreferencesKey(VIBRATION_OPEN)
    private val flashlightOpen = booleanPreferencesKey(FLASHLIGHT_OPEN)
    private val psmOpen = booleanPreferencesKey(PSM_OPEN)
    val vibrationAdsShowed = booleanPreferencesKey(VIBRATION_ADS_SHOWED)
    val flashlightAdsShowed = booleanPreferencesKey(FLASHLIGHT_ADS_SHOWED)
    val themeAdsShowed = booleanPreferencesKey(THEME_ADS_SHOWED)
    val shownAcceptMicrophone = booleanPreferencesKey(SHOWN_ACCEPT_MICROPHONE)
    val shownAcceptCamera = booleanPreferencesKey(SHOWN_ACCEPT_CAMERA)
    val shownAcceptStorage = booleanPreferencesKey(SHOWN_ACCEPT_STORAGE)
    val showVibrationAnimation = booleanPreferencesKey(SHOW_VIBRATION_ANIMATION)
    val showFlashlightAnimation = booleanPreferencesKey(SHOW_FLASHLIGHT_ANIMATION)
    private val requestCameraPermission = booleanPreferencesKey(REQUEST_CAMERA_PERMISSION)
    private val countRewardWatched = intPreferencesKey(COUNT_REWARD_WATCHED)
    private val freeAdsRewardTime = longPreferencesKey(FREE_ADS_REWARD_TIME)
    private val doubleClapping = booleanPreferencesKey(DOUBLE_CLAPPING)
    private val sensitiveCount = intPreferencesKey(SENSITIVE_COUNT)
    private val showHandAnimation = booleanPreferencesKey(SHOW_HAND_ANIMATION)

    /**
     * Each getter maps every Preferences snapshot to one value, so it re-emits whenever any key in
     * the store changes, not only its own; for example, before setFreeAdRewardTime is ever called
     * this emits 0L. A read failure in the store surfaces to the collector, since nothing here
     * catches it.
     */
    override fun getFreeAdRewardTime(): Flow<Long> = context.dataStore.data.map { it[freeAdsRewardTime] ?: 0L }
    override fun isRequestCameraPermission(): Flow<Boolean> = context.dataStore.data.map { it[requestCameraPermission] ?: false }
    /**
     * Defaults differ per key: showVibrationAnimation, firstServiceStart, flashlightOpen,
     * showFlashlightAnimation, vibrationOpen and showHandAnimation read true when unset, and every
     * other getter reads false or 0.
     */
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
     * Each setter runs its own edit transaction, which suspends until the write is stored and
     * throws to the caller if it fails; two setters called back to back are two separate writes.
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
     * Writes only showHandAnimation = false, the same write as setIsNotShowHandAnimation, and
     * every other key keeps its stored value.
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

    /**
     * Reads the same psmOpen key as isPSMOpen but through EnabledPrefFlow, so an unset key yields
     * true here and false there.
     */
    override fun isPsmOpen(): Flow<Boolean> = EnabledPrefFlow(context.dataStore.data)
    /**
     * After this write, both isShowHandAnimation and shouldShowHandAnimation emit false instead of
     * their unset default of true.
     */
    override suspend fun setIsNotShowHandAnimation() {
        context.dataStore.edit { it[showHandAnimation] = false }
    }

    /**
     * An unset showHandAnimation yields true, the same value isShowHandAnimation gives.
     */
    override fun shouldShowHandAnimation(): Flow<Boolean> = FlagOnPrefFlow(context.dataStore.data)
    /**
     * Reads sensitiveCount like getSensitiveCount, but IntPrefFlow turns an unset key into 2
     * rather than 0.
     */
    override fun shouldShowSensitiveViewCount(): Flow<Int> = IntPrefFlow(context.dataStore.data)
    /**
     * Reads the doubleClapping key, false when unset, so it emits what isDoubleClapping emits.
     */
    override fun shouldShowDoubleClappingGuideToast(): Flow<Boolean> = FlagPrefFlow(context.dataStore.data)
    /**
     * Reads the serviceStart key, false when unset, so it follows setIsServiceStart.
     */
    override fun shouldShowServiceWorkGuideText(): Flow<Boolean> = HintPrefFlow(context.dataStore.data)

    /**
     * The return type is inferred as LongPrefFlow; it reads the freeAdsRewardTime key that
     * setFreeAdRewardTime writes and yields 0L when unset.
     */
    override fun getRewardedAdEndTime() = LongPrefFlow(context.dataStore.data)

    /**
     * Inner so its collector can read the outer key fields. Each collect wraps the downstream
     * collector and forwards one Long per upstream snapshot, as map does for the getters above,
     * with no snapshot skipped or deduplicated.
     */
    inner class LongPrefFlow(private val upstream: Flow<Preferences>) : Flow<Long> {
        private inner class LongPrefCollector(private val collector: FlowCollector<Long>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[freeAdsRewardTime] ?: 0L)
            }
        }

        // Collection runs in the caller's coroutine and ends only when upstream ends or the caller
        // is cancelled, and an exception from upstream or downstream passes straight through.
        override suspend fun collect(collector: FlowCollector<Long>) {
            upstream.collect(LongPrefCollector(collector))
        }
    }

    /**
     * Same wrapping as LongPrefFlow, for the doubleClapping key with false when unset.
     */
    inner class FlagPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class FlagPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[doubleClapping] ?: false)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FlagPrefCollector(collector))
        }
    }

    /**
     * Same wrapping as LongPrefFlow, for the sensitiveCount key.
     */
    inner class IntPrefFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
        private inner class IntPrefCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Before setSensitiveCount runs this emits 2; after setSensitiveCount(0) it emits
                // 0, because the elvis replaces only a missing key, not a stored zero.
                collector.emit(value[sensitiveCount] ?: 2)
            }
        }


        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(IntPrefCollector(collector))
        }
    }

    /**
     * Same wrapping for showHandAnimation, with true when unset, so it shows the animation until a
     * false has been written.
     */
    inner class FlagOnPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class FlagOnPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[showHandAnimation] ?: true)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FlagOnPrefCollector(collector))
        }
    }

    /**
     * Same wrapping for the serviceStart key, with false when unset.
     */
    inner class HintPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class HintPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[serviceStart] ?: false)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(HintPrefCollector(collector))
        }
    }

    /**
     * Maps vibrationOpen with false when unset, whereas isVibrationOpen yields true for the same
     * missing key.
     */
    inner class TogglePrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class TogglePrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[vibrationOpen] ?: false)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(TogglePrefCollector(collector))
        }
    }

    /**
     * Maps flashlightOpen with false when unset, whereas isFlashlightOpen yields true for the same
     * missing key.
     */
    inner class AltTogglePrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class AltTogglePrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[flashlightOpen] ?: false)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(AltTogglePrefCollector(collector))
        }
    }

    /**
     * Maps psmOpen with true when unset; this is the flow behind isPsmOpen.
     */
    inner class EnabledPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class EnabledPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[psmOpen] ?: true)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(EnabledPrefCollector(collector))
        }
    }

    /**
     * These strings are the file name and key names stored on disk, so changing one leaves the
     * saved value under the old name and the getters read the default.
     */
    companion object {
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


/**
 * Each access builds a new cold flow, and each collection subscribes to settingsDataStore.data
 * separately. It emits one Boolean per Preferences snapshot, so nothing is read until collected.
 */
val SettingsDataStoreImpl.firstServiceStartData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // The this@firstServiceStartData label names the receiver, because inside the
            // anonymous objects a plain this means the Flow or the collector.
            this@firstServiceStartData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // Unset means true here, unlike the other flags.
                    val result = value[this@firstServiceStartData.firstServiceStart] ?: true
                    collector.emit(result)
                }
            })
        }
    }

/**
 * Unlike the getters, an unset key here suspends on the fallback source for every snapshot, so
 * each emission waits for fallbackFlag().first(), and an exception from that source, including one
 * for a flow that ends without a value, ends this collection.
 */
val SettingsDataStoreImpl.vibrationAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@vibrationAdsShowedData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // An unset flag takes the first value of the fallback source.
                    val result = value[this@vibrationAdsShowedData.vibrationAdsShowed]
                        ?: this@vibrationAdsShowedData.fallbackFlagSource.fallbackFlag().first()
                    collector.emit(result)
                }
            })
        }
    }

/**
 * Same lookup as vibrationAdsShowedData but for flashlightAdsShowed; once setIsFlashlightAdsShowed
 * has written any value, the fallback source is no longer consulted.
 */
val SettingsDataStoreImpl.flashlightAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@flashlightAdsShowedData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@flashlightAdsShowedData.flashlightAdsShowed]
                        ?: this@flashlightAdsShowedData.fallbackFlagSource.fallbackFlag().first()
                    collector.emit(result)
                }
            })
        }
    }

/**
 * Same lookup for themeAdsShowed, which setIsThemeAdsShowed writes; the fallback applies only
 * while the key has never been written.
 */
val SettingsDataStoreImpl.themeAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@themeAdsShowedData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@themeAdsShowedData.themeAdsShowed]
                        ?: this@themeAdsShowedData.fallbackFlagSource.fallbackFlag().first()
                    collector.emit(result)
                }
            })
        }
    }

/**
 * A fixed false replaces the fallback source here, so it emits the same values as
 * isShownAcceptMicrophone.
 */
val SettingsDataStoreImpl.shownAcceptMicrophoneData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptMicrophoneData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@shownAcceptMicrophoneData.shownAcceptMicrophone] ?: false
                    collector.emit(result)
                }
            })
        }
    }

/**
 * Emits the same values as isShownAcceptCamera, false until setShownAcceptCamera writes the key.
 */
val SettingsDataStoreImpl.shownAcceptCameraData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptCameraData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@shownAcceptCameraData.shownAcceptCamera] ?: false
                    collector.emit(result)
                }
            })
        }
    }

/**
 * Emits the same values as isShownAcceptStorage, false until setShownAcceptStorage writes the key.
 */
val SettingsDataStoreImpl.shownAcceptStorageData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptStorageData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@shownAcceptStorageData.shownAcceptStorage] ?: false
                    collector.emit(result)
                }
            })
        }
    }

/**
 * An unset key reads false here, while isShowVibrationAnimation reads true for the same key, so
 * the two disagree only until setShowVibrationAnimation runs.
 */
val SettingsDataStoreImpl.showVibrationAnimationData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@showVibrationAnimationData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@showVibrationAnimationData.showVibrationAnimation] ?: false
                    collector.emit(result)
                }
            })
        }
    }

/**
 * An unset key reads false here, while isShowFlashlightAnimation reads true for the same key, so
 * the two agree once setShowFlashlightAnimation has written a value.
 */
val SettingsDataStoreImpl.showFlashlightAnimationData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@showFlashlightAnimationData.settingsDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@showFlashlightAnimationData.showFlashlightAnimation] ?: false
                    collector.emit(result)
                }
            })
        }
    }
