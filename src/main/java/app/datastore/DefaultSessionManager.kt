/*
 * Keeps usage counters and classifies each app launch, storing every value in PrefsStore under
 * fixed string keys. computeSessionType loads all cached counters from the store. It then compares
 * the clock with the stored last session time and raises the stored session number when a new
 * session starts. The launch type comes from that number and the hours since the first start.
 * saveLastSessionTime is the only writer of the last session time, so the five-minute gap depends
 * on it being called.
 */
package app.datastore

import ci.SessionType
import java.util.concurrent.TimeUnit
import mg.PrefsStore

class DefaultSessionManager(
    private val settings: PrefsStore
) : SessionManager {

    /**
     * computeSessionType sets this to true on a first or new session; only setNewSession ever sets
     * it back to false.
     */
    private var newSession: Boolean = false
    /**
     * This and firstStartTime are reloaded from the store on each computeSessionType call and read
     * only there.
     */
    private var lastSessionTime: Long = 0L
    private var firstStartTime: Long = 0L

    override fun getSoundsCount(): Int = settings.getInt("CURRENT_SOUNDS_COUNT", 0)

    override fun incrementSoundsCount() {
        settings.putInt("CURRENT_SOUNDS_COUNT", getSoundsCount() + 1)
    }
    /**
     * computeSessionType reloads every key in this map, so a name that incrementEvent adds later
     * is reloaded only within the same instance.
     */
    private val eventCounts: MutableMap<String, Int> = mutableMapOf(
        "COUNT_AB_REMOTE_CONFIG" to 0,
        "COUNT_BTN_MAIN" to 0,
        "COUNT_BTN_MAIN_PRANK" to 0,
        "COUNT_BTN_MAIN_CATEGORY" to 0,
        "COUNT_BTN_MAIN_CATEGORY_SOUND" to 0,
        "COUNT_BTN_SETTINGS" to 0,
        "COUNT_BTN_HOME" to 0,
        "COUNT_BTN_VIBRATION" to 0,
        "COUNT_BTN_FLASH" to 0,
        "COUNT_BTN_THEMES" to 0,
        "COUNT_EV_OPEN" to 0,
        "COUNT_EV_RESPONSE" to 0,
        "COUNT_BTN_BACK" to 0,
        "COUNT_BTN_TOGGLE_RESPONSE" to 0,
        "COUNT_BTN_TOGGLE_VIBRATION" to 0,
        "COUNT_BTN_TOGGLE_FLASH" to 0,
        "COUNT_BTN_TOGGLE_ENERGY" to 0,
        "COUNT_BTN_ACCESS_MIC" to 0,
        "COUNT_BTN_ACCESS_CAM" to 0,
        "COUNT_BTN_ACCESS_STR" to 0,
        "COUNT_EV_ACCESS_MIC" to 0,
        "COUNT_EV_ACCESS_CAM" to 0,
        "COUNT_EV_ACCESS_STR" to 0,
        "COUNT_EV_PURCHASE" to 0,
        "COUNT_EV_FIRST_OPEN" to 0,
        "COUNT_EV_SESSION_START" to 0,
        "COUNT_BTN_POLICY" to 0,
        "COUNT_AD_OFFER_SHOW" to 0,
        "COUNT_AD_OFFER_SKIPPED" to 0,
        "COUNT_AD_OFFER_ACCEPTED" to 0,
        "COUNT_EV_RATING" to 0,
        "COUNT_EV_RETENTION" to 0,
        "COUNT_AD_BAN_START" to 0,
        "COUNT_AD_INT_TRIG" to 0,
        "COUNT_AD_INT_START" to 0,
        "COUNT_AD_INT_SHOW" to 0,
        "COUNT_AD_INT_FAIL" to 0,
        "COUNT_AD_REW_START" to 0,
        "COUNT_AD_REW_SHOW" to 0,
        "COUNT_AD_REW_FAIL" to 0,
        "COUNT_AD_INTERREW_START" to 0,
        "COUNT_AD_INTERREW_SHOW" to 0,
        "COUNT_AD_INTERREW_FAIL" to 0,
        "session_number" to 0,
        "COUNT_AD_BAN_PAID" to 0,
        "COUNT_AD_INT_PAID" to 0,
        "COUNT_AD_INTREW_PAID" to 0,
        "COUNT_AD_REW_PAID" to 0,
        "COUNT_TOGGLE_SENSE" to 0,
        "COUNT_TUTORIAL_START" to 0,
        "COUNT_TUTORIAL_FINISH" to 0,
        "COUNT_TUTORIAL_SKIP" to 0,
        "COUNT_BTN_SHOP" to 0,
        "COUNT_EV_MAIN_SCREEN" to 0,
        "COUNT_BTN_MORE" to 0,
        "COUNT_BTN_MARK" to 0
    )

    override fun setNewSession(value: Boolean) {
        newSession = value
    }

    /**
     * Each of the 32 positions draws from 62 letters and digits, and every call replaces the
     * stored id.
     */
    override fun generateClientId(): String {
        val key = (1..32)
            .map { ('a'..'z') + ('A'..'Z') + ('0'..'9') }
            .map { it.random() }
            .joinToString("")
        settings.putString("CLIENT_ID_DATA_KEY", key)
        return settings.getString("CLIENT_ID_DATA_KEY", key)
    }

    /**
     * computeSessionType never writes this key, so without this call it stays 0 and every later
     * launch counts as a new session.
     */
    override fun saveLastSessionTime() {
        settings.putLong("last_session_time", System.currentTimeMillis())
    }

    /**
     * This returns the live map, so later increments show through it.
     */
    override fun getEventCounts(): Map<String, Int> = eventCounts


    override fun computeSessionType(): SessionType {
        // Хидрируем кеш из стора по ключам счётчиков и специальным ключам
        eventCounts.keys.forEach { key ->
            eventCounts[key] = settings.getInt(key, 0)
        }
        lastSessionTime = settings.getLong("last_session_time", 0L)
        firstStartTime = settings.getLong("first_start_time", 0L)

        var result: SessionType? = null

        // Первый запуск — новый пользователь
        if (eventCounts["session_number"] == 0) {
            val effectiveSessionNumber = 1
            result = SessionType.NewUser
            newSession = true
            eventCounts["session_number"] = effectiveSessionNumber
            settings.putInt("session_number", effectiveSessionNumber)
            settings.putLong("first_start_time", System.currentTimeMillis())
        } else {
            // Идет ли новая сессия (прошло >= 5 минут)
            val timeDelta = TimeUnit.MILLISECONDS.toMinutes(
                System.currentTimeMillis() - lastSessionTime
            )
            // Example: last saved at 12:00 and now 12:04 gives 4, so no new session starts. At
            // 12:07 it gives 7, and the session number goes from 3 to 4.
            if (timeDelta >= 5L) {
                newSession = true
                val effectiveSessionNumber = (eventCounts["session_number"] ?: 1) + 1
                if (result == null) result = SessionType.Tracked
                eventCounts["session_number"] = effectiveSessionNumber
                settings.putInt("session_number", effectiveSessionNumber)
            }

            // Спец-теги по первой установке
            if (eventCounts["session_number"] == if (result == SessionType.Tracked) 2 else 1) {
                val timeSinceFirstStartMs =
                    System.currentTimeMillis() - firstStartTime
                val timeSinceFirstStartHr =
                    TimeUnit.MILLISECONDS.toHours(timeSinceFirstStartMs)

                // This compares the count before any increment above. toHours truncates, so 24 h
                // up to just under 49 h qualifies; 30 h is inside. An unset first start of 0 falls
                // outside.
                if (timeSinceFirstStartHr in 24L until 49L) {
                    // The second session inside the window becomes DayTwoUser. A relaunch within
                    // five minutes while still at session 1 becomes ReturningUser.
                    result =
                        if (result == SessionType.Tracked) SessionType.DayTwoUser else SessionType.ReturningUser
                }
            }
        }

        // Null means no first launch, no new session and no tagged return, such as a relaunch
        // inside five minutes at session 3.
        return result ?: SessionType.NoSession
    }

    override fun isNewSession(): Boolean = newSession

    /**
     * A missing name starts from 0, so any string becomes a counter and is stored under that same
     * key.
     */
    override fun incrementEvent(name: String): Int {
        val newCount = (eventCounts[name] ?: 0) + 1
        eventCounts[name] = newCount
        settings.putInt(name, newCount)
        return newCount
    }
}
