/*
 * Persists per-item content states and the chosen music, vibration and flashlight in one
 * Preferences DataStore. Setters write inside `edit` transactions, and each flow maps every new
 * preferences snapshot to a single value. Item states use keys built from caller-supplied names.
 * The three choices use fixed keys. Reads supply defaults for some entries that were never
 * written.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContentDataStoreImpl(
    private val context: Context,
) : ContentDataStore {
    private val chosenMusicKey = stringSetPreferencesKey("CHOSEN_MUSIC_SET_KEY")
    private val chosenVibrationKey = stringPreferencesKey("CHOSEN_VIBRATION_KEY")
    private val chosenFlashlightKey = stringPreferencesKey("CHOSEN_FLASHLIGHT_KEY")

    /**
     * The delegate binds this store to a fixed file name and creates it on first access.
     */
    private val Context.dataStore: DataStore<Preferences> by
            preferencesDataStore(name = "DATA_STORE_CONTENT_NAME")

    override suspend fun setContentState(
        key: String,
        value: Int,
    ) {
        context.dataStore.edit {
            // The key is rebuilt from its name on each call, so the same name reaches the entry
            // that contentStatusFlow reads.
            it[intPreferencesKey(key)] = value
        }
    }

    override suspend fun setChosenMusic(keys: Set<String>) {
        context.dataStore.edit {
            // Replaces the whole stored set rather than merging into it.
            it[chosenMusicKey] = keys
        }
    }

    override suspend fun setChosenFlashlight(value: String) {
        context.dataStore.edit {
            it[chosenFlashlightKey] = value
        }
    }

    override suspend fun setChosenVibration(value: String) {
        context.dataStore.edit {
            it[chosenVibrationKey] = value
        }
    }

    override fun contentStatusFlow(contentName: String): Flow<Int> {
        // A stored value always wins; otherwise, for example, "MUSIC_BELLS_0" reads as 2,
        // "VIBRATION_SHORT" as 1 and any unlisted name as 0.
        return context.dataStore.data.map { preferences ->
            // Default state for content that has nothing stored yet
            preferences[intPreferencesKey(contentName)] ?: when (contentName) {
                "MUSIC_RINGTONE_0",
                "MUSIC_BELLS_0",
                "PRANK_MUSIC_SIREN_0",
                "PRANK_MUSIC_LAUGHING",
                "PRANK_MUSIC_MONSTER_0",
                "PRANK_MUSIC_LAUGHING_0",
                "PRANK_MUSIC_BURP_0",
                "PRANK_MUSIC_MEOW_0",
                "PRANK_MUSIC_WOOF_0",
                "MUSIC_SPACE_0",
                "PRANK_MUSIC_SCREAM_0",
                "PRANK_MUSIC_INDECENT_0",
                "MUSIC_8BIT_0",
                -> 2

                "VIBRATION_SHORT",
                "MUSIC_DEFAULT",
                "FLASHLIGHT_SHORT",
                "MUSIC_DEFAULT_0",
                -> 1

                else -> 0
            }
        }
    }

    override fun chosenVibrationFlow(): Flow<String?> {
        return context.dataStore.data.map {
            // Emits null until setChosenVibration has run; no default is applied.
            it[chosenVibrationKey]
        }
    }

    override fun chosenMusicFlow(): Flow<Set<String>> {
        return context.dataStore.data.map {
            // Only a missing entry gets the default pair, so a stored empty set is emitted as
            // empty.
            it[chosenMusicKey] ?: setOf("MUSIC_DEFAULT", "MUSIC_DEFAULT_0")
        }
    }

    override fun chosenFlashlightFlow(): Flow<String?> {
        return context.dataStore.data.map {
            it[chosenFlashlightKey]
        }
    }
}
