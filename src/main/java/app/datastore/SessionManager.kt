/*
 * Declares operations for counting sounds and events, generating a client id, and classifying app
 * launches into session types.
 */
package app.datastore

import ci.SessionType

interface SessionManager {
    fun getSoundsCount(): Int

    fun incrementSoundsCount()
    fun generateClientId(): String
    fun saveLastSessionTime()
    fun computeSessionType(): SessionType
    fun isNewSession(): Boolean
    fun setNewSession(value: Boolean)
    fun incrementEvent(name: String): Int
    fun getEventCounts(): Map<String, Int>

}
