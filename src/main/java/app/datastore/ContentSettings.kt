package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Each flag pairs a flow with a suspend setter; the flows are typed nullable, so callers supply
 * their own fallback.
 */
interface ContentSettings {

    fun getMusicEnabledFlow(): Flow<Boolean?>
    suspend fun setMusicEnabled(value: Boolean)

    fun getVibrationEnabledFlow(): Flow<Boolean?>
    suspend fun setVibrationEnabled(value: Boolean)

    fun getFlashlightEnabledFlow(): Flow<Boolean?>
    suspend fun setFlashlightEnabled(value: Boolean)

    fun getContentStatusFlow(): Flow<Boolean?>
    suspend fun setContentStatus(value: Boolean)

    fun getChosenFlashlightFlow(): Flow<String?>
    suspend fun setChosenFlashlight(value: String)


}
