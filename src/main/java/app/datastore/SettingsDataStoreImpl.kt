package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.util.ViewUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each key is read by one extension flow below. The unset defaults differ: firstServiceStart reads
 * true, the three ads flags use fallbackFlagSource, and the rest read false.
 */
interface SettingsDataStoreImpl {
    val mainDataStore: DataStore<Preferences>
    val fallbackFlagSource: FallbackFlagSource
    val firstServiceStart: Preferences.Key<Boolean>
    val vibrationAdsShowed: Preferences.Key<Boolean>
    val flashlightAdsShowed: Preferences.Key<Boolean>
    val themeAdsShowed: Preferences.Key<Boolean>
    val shownAcceptMicrophone: Preferences.Key<Boolean>
    val shownAcceptCamera: Preferences.Key<Boolean>
    val shownAcceptStorage: Preferences.Key<Boolean>
    val showVibrationAnimation: Preferences.Key<Boolean>
    val showFlashlightAnimation: Preferences.Key<Boolean>
}

/**
 * Each access builds a new cold flow, and each collection subscribes to mainDataStore.data
 * separately. It emits one Boolean per Preferences snapshot, so nothing is read until collected.
 */
val SettingsDataStoreImpl.firstServiceStartData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@firstServiceStartData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // Unset means true here, unlike the other flags.
                    val result = value[this@firstServiceStartData.firstServiceStart] ?: true
                    // This emit runs inside the upstream collector, so a slow downstream delays
                    // handling of the next snapshot. Equal values are not filtered out: any key
                    // change re-emits the current flag even if it did not change.
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.vibrationAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@vibrationAdsShowedData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // An unset flag takes the first value of the fallback source.
                    val result = value[this@vibrationAdsShowedData.vibrationAdsShowed]
                        ?: ViewUtils.awaitSingle(this@vibrationAdsShowedData.fallbackFlagSource.fallbackFlag())
                    // The fallback source is queried again for every snapshot that lacks the key,
                    // with nothing cached. A change to any other key therefore triggers another
                    // call. An exception from that call ends this collection.
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.flashlightAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@flashlightAdsShowedData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // This follows the same unset rule as vibrationAdsShowed, falling back to the
                    // fallback source.
                    val result = value[this@flashlightAdsShowedData.flashlightAdsShowed]
                        ?: ViewUtils.awaitSingle(this@flashlightAdsShowedData.fallbackFlagSource.fallbackFlag())
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.themeAdsShowedData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@themeAdsShowedData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // This follows the same unset rule as vibrationAdsShowed, falling back to the
                    // fallback source.
                    val result = value[this@themeAdsShowedData.themeAdsShowed]
                        ?: ViewUtils.awaitSingle(this@themeAdsShowedData.fallbackFlagSource.fallbackFlag())
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.shownAcceptMicrophoneData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptMicrophoneData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // An unset key reads as false here and in the remaining flags, with no
                    // fallback query.
                    val result = value[this@shownAcceptMicrophoneData.shownAcceptMicrophone] ?: false
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.shownAcceptCameraData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptCameraData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@shownAcceptCameraData.shownAcceptCamera] ?: false
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.shownAcceptStorageData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@shownAcceptStorageData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@shownAcceptStorageData.shownAcceptStorage] ?: false
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.showVibrationAnimationData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@showVibrationAnimationData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@showVibrationAnimationData.showVibrationAnimation] ?: false
                    collector.emit(result)
                }
            })
        }
    }

val SettingsDataStoreImpl.showFlashlightAnimationData: Flow<Boolean>
    get() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@showFlashlightAnimationData.mainDataStore.data.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    val result = value[this@showFlashlightAnimationData.showFlashlightAnimation] ?: false
                    collector.emit(result)
                }
            })
        }
    }
