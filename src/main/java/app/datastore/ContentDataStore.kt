/*
 * Keeps each content item's status and the chosen music, flashlight and vibration; suspend setters
 * write them and flows observe the stored values.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

interface ContentDataStore {
    suspend fun setContentState(key: String, value: Int)
    suspend fun setChosenMusic(keys: Set<String>)
    suspend fun setChosenFlashlight(value: String)
    suspend fun setChosenVibration(value: String)
    fun contentStatusFlow(key: String): Flow<Int>
    fun chosenVibrationFlow(): Flow<String?>
    /**
     * Music holds a set of chosen keys, while flashlight and vibration each hold one value that
     * may be null.
     */
    fun chosenMusicFlow(): Flow<Set<String>>
    fun chosenFlashlightFlow(): Flow<String?>
}
