package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One DataStore per process backs the "settings" file. DataStore rejects a second active instance
 * on the same file, so every read and write here goes through this property.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class SettingsDataStoreImpl(val context: Context) : SettingsDataStore {

    override fun isVibrationOpen(): Flow<Boolean> = TogglePrefFlow(context.dataStore.data)
    override fun isFlashlightOpen(): Flow<Boolean> = AltTogglePrefFlow(context.dataStore.data)
    override fun isPsmOpen(): Flow<Boolean> = EnabledPrefFlow(context.dataStore.data)
    // This only ever writes false. FlagOnPrefFlow treats an absent key as true, so the animation
    // keeps showing until this has run once.
    override suspend fun setIsNotShowHandAnimation() {
        context.dataStore.edit { it[showHandAnimation] = false }
    }

    override fun shouldShowHandAnimation(): Flow<Boolean> = FlagOnPrefFlow(context.dataStore.data)
    override fun shouldShowSensitiveViewCount(): Flow<Int> = IntPrefFlow(context.dataStore.data)
    override fun shouldShowDoubleClappingGuideToast(): Flow<Boolean> = FlagPrefFlow(context.dataStore.data)
    override fun shouldShowServiceWorkGuideText(): Flow<Boolean> = HintPrefFlow(context.dataStore.data)

    // Emits 0 when no end time has been stored.
    override fun getRewardedAdEndTime() = LongPrefFlow(context.dataStore.data)

    // Each wrapper is cold: every collect starts its own collection of the DataStore data. It
    // emits the key's value for every snapshot, so a change to any other key emits the same value
    // again.
    inner class LongPrefFlow(private val upstream: Flow<Preferences>) : Flow<Long> {
        private inner class LongPrefCollector(private val collector: FlowCollector<Long>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                collector.emit(value[freeAdsRewardTime] ?: 0L)
            }
        }

        override suspend fun collect(collector: FlowCollector<Long>) {
            upstream.collect(LongPrefCollector(collector))
        }
    }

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

    inner class IntPrefFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
        private inner class IntPrefCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Falls back to 2 when no count has been stored.
                collector.emit(value[sensitiveCount] ?: 2)
            }
        }


        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(IntPrefCollector(collector))
        }
    }

    inner class FlagOnPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class FlagOnPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key means show, matching the false-only write in
                // setIsNotShowHandAnimation.
                collector.emit(value[showHandAnimation] ?: true)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FlagOnPrefCollector(collector))
        }
    }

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

    inner class EnabledPrefFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        private inner class EnabledPrefCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Unlike the vibration and flashlight toggles, this reads as on when the key was
                // never written.
                collector.emit(value[psmOpen] ?: true)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(EnabledPrefCollector(collector))
        }
    }

}
