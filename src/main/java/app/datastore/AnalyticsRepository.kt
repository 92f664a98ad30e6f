package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Writes are suspend functions; reads come back as flows of stored values.
 */
interface AnalyticsRepository {
    suspend fun storeEvent(key: String, value: Int)
    suspend fun removeKeys(keys: Set<String>)
    suspend fun deleteKey(keys: String)
    suspend fun storeString(value: String)
    fun observeInt(key: String): Flow<Int>
    fun observeClientId(): Flow<String?>
    fun observeKeys(): Flow<Set<String>>
    fun observeUserId(): Flow<String?>
}
