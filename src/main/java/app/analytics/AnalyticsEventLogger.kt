/*
 * Sends app analytics events to several tracking services at once and keeps a persisted count for
 * each event kind. Each log method first bumps its own counter in the SessionManager, then passes
 * an event name and a parameter map to sendEvent. sendEvent adds session-wide base parameters and
 * posts the result to Firebase, Yandex Metrica, Facebook app events, the EventAgent when
 * SdkSupport allows it, and MyTracker. initialize is meant to run once per launch: it asks the
 * data store for a session type, sends the matching lifecycle events, and then sets the
 * initialized flag. The mutable screenName field is shared state read at call time by the methods
 * that take no screen name argument.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.datastore.SessionManager
import app.platform.SdkSupport
import app.sdk.EventAgent
import app.sdk.EventRecord
import app.sdk.SdkLog
import ci.SessionType
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import java.util.Collections
import java.util.HashMap

/**
 * Implements Analytics, with one log method per event kind. Nearly all of them follow the same two
 * steps: increment a counter key, then call sendEvent with that count plus event-specific fields.
 */
class AnalyticsEventLogger(
    val context: Context,
    val dataStore: SessionManager,
    val appVersion: AppVersionProvider
) : Analytics {
    /**
     * Becomes true only at the end of initialize, and nothing here sets it back to false. Other
     * code reads it through isInitialized.
     */
    var initialized = false

    /**
     * Null until initialize handles a new-user session. Keeping it as a field leaves the client
     * started there reachable after initialize returns.
     */
    var referrerClient: InstallReferrerClient? = null

    override fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Starts as "Splash" and must be updated by callers as screens change. Methods that take their
     * own screenName parameter shadow this field, so for them the field is ignored.
     */
    override var screenName: String = "Splash"

    override fun logCameraAccessEvent() {
        // The value returned by incrementEvent for this key is sent as "count". Every event has
        // its own key, so counts for different events never mix.
        val count = dataStore.incrementEvent("COUNT_EV_ACCESS_CAM")

        sendEvent(
            eventName = "ev_access_cam",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * The price is passed as a Float. It reaches the Bundle as a float and reaches the string
     * trackers through toString, for example 0.25f becomes "0.25".
     */
    override fun logInterstitialRewardedPaid(placementId: String, price: Float) {
        val count = dataStore.incrementEvent("COUNT_AD_INTREW_PAID")

        sendEvent(
            eventName = "ad_intrew_paid",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "price" to price,
            )
        )
    }

    /**
     * Here screenName is the parameter, not the field, so the caller decides which screen is
     * reported.
     */
    override fun logFlashButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_FLASH")

        sendEvent(
            eventName = "btn_flash",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Only placement and screen are sent; a banner start carries no price or target screen.
     */
    override fun logBannerAdStart(placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_BAN_START")

        sendEvent(
            eventName = "ad_ban_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId

            )
        )

    }

    /**
     * category is an Int, so it stays numeric in the Bundle and the Yandex map and becomes a
     * string only for the string-map trackers.
     */
    override fun logMainCategoryButton(screenName: String, category: Int) {
        val count = dataStore.incrementEvent("COUNT_BTN_MAIN_CATEGORY")

        sendEvent(
            eventName = "btn_main_category",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "category" to category
            )
        )
    }

    /**
     * The counter key and the event name are spelled differently. They are independent strings, so
     * renaming one does not affect the other.
     */
    override fun logTutorialFinish() {
        val count = dataStore.incrementEvent("COUNT_TUTORIAL_FINISH")

        sendEvent(
            eventName = "btn_tutorial_finish",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Interstitial paid events carry both the current screen and the target screen, plus the
     * price.
     */
    override fun logInterstitialPaid(placementId: String, toScreen: String, price: Float) {
        val count = dataStore.incrementEvent("COUNT_AD_INT_PAID")

        sendEvent(
            eventName = "ad_int_paid",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "to_screen" to toScreen,
                "price" to price,
            )
        )
    }

    /**
     * Writes the same value under the key "AB_user_properties" to two services. Unlike the log
     * methods, it does not go through sendEvent, so no counter or base parameters are added.
     */
    override fun setUserProperty(value: String) {
        // The event agent only accepts user properties once it has been started
        if (SdkSupport.isSupported()) {
            val agent = EventAgent.getInstance()
            // If the agent has not been started, the value is only written to the SDK log and
            // dropped for that service; nothing retries it later. Firebase still receives it
            // below.
            if (!EventAgent.started.get()) {
                SdkLog.log(2, "FlurryAgentImpl", "Invalid call to UserProperties.add. Flurry is not initialized")
            } else {
                agent.submit(EventAgent.UserPropertyTask(agent, "AB_user_properties", value))
            }
        }

        // Firebase gets the property whether or not SdkSupport or the agent allows it.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty("AB_user_properties", value)

        Log.d("3201", "Property = $value")

    }

    /**
     * Only records the last session time through the data store; event counters are left
     * unchanged.
     */
    override fun resetState() {
        dataStore.saveLastSessionTime()
    }

    /**
     * The counter key uses "INTERREW" while the event name uses "intrew". Keep each spelling as it
     * is so existing stored counts and reports stay continuous.
     */
    override fun logInterstitialRewardedStart(reward: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INTERREW_START")

        sendEvent(
            eventName = "ad_intrew_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId
            )
        )
    }

    override fun logHomeButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_HOME")

        sendEvent(
            eventName = "btn_home",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * The start, show, trigger and fail interstitial events all carry to_screen and placement_id.
     * This lets reports follow one placement through its stages.
     */
    override fun logInterstitialStart(toScreen: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INT_START")

        sendEvent(
            eventName = "ad_int_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "to_screen" to toScreen,
                "placement_id" to placementId
            )
        )
    }

    override fun logInterstitialShow(toScreen: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INT_SHOW")

        sendEvent(
            eventName = "ad_int_show",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "to_screen" to toScreen,
                "placement_id" to placementId
            )
        )
    }

    override fun logPolicyButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_POLICY")

        sendEvent(
            eventName = "btn_policy",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logStorageAccessButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_ACCESS_STR")

        sendEvent(
            eventName = "btn_access_str",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logMainPrankButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_MAIN_PRANK")

        sendEvent(
            eventName = "btn_main_prank",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * The trigger event has its own counter, separate from the start and show counters.
     */
    override fun logInterstitialTrigger(toScreen: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INT_TRIG")

        sendEvent(
            eventName = "ad_int_trig",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "to_screen" to toScreen,
                "placement_id" to placementId
            )
        )
    }

    /**
     * Rewarded events carry the reward string next to the placement.
     */
    override fun logRewardedStart(reward: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_REW_START")

        sendEvent(
            eventName = "ad_rew_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId
            )
        )
    }

    override fun logShopButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_SHOP")

        sendEvent(
            eventName = "btn_shop",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logMicAccessEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_ACCESS_MIC")

        sendEvent(
            eventName = "ev_access_mic",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logVibrationButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_VIBRATION")

        sendEvent(
            eventName = "btn_vibration",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logMainButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_MAIN")

        sendEvent(
            eventName = "btn_main",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logToggleVibrationButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_TOGGLE_VIBRATION")

        sendEvent(
            eventName = "btn_toggle_vibration",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logStorageAccessEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_ACCESS_STR")

        sendEvent(
            eventName = "ev_access_str",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logMainCategorySoundButton(screenName: String, id: Int) {
        val count = dataStore.incrementEvent("COUNT_BTN_MAIN_CATEGORY_SOUND")

        sendEvent(
            eventName = "btn_main_category_sound",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "id" to id
            )
        )
    }

    override fun logOfferSkipped(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_AD_OFFER_SKIPPED")

        sendEvent(
            eventName = "ad_offer_skipped",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * type and id describe what was opened. screen_name still comes from the shared field.
     */
    override fun logOpenEvent(
        type: String,
        id: Int
    ) {
        val count = dataStore.incrementEvent("COUNT_EV_OPEN")

        sendEvent(
            eventName = "ev_open",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "type" to type,
                "id" to id
            )
        )
    }

    override fun logMainScreenEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_MAIN_SCREEN")

        sendEvent(
            eventName = "ev_main_screen",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logMarkButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_MARK")

        sendEvent(
            eventName = "btn_mark",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * The failure code is sent as an Int, the same way as in logInterstitialFail.
     */
    override fun logRewardedFail(reward: String, placementId: String, code: Int) {
        val count = dataStore.incrementEvent("COUNT_AD_REW_FAIL")

        sendEvent(
            eventName = "ad_rew_fail",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId,
                "code" to code
            )
        )
    }

    override fun logToggleResponseButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_TOGGLE_RESPONSE")

        sendEvent(
            eventName = "btn_toggle_response",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logRewardedShow(reward: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_REW_SHOW")

        sendEvent(
            eventName = "ad_rew_show",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId
            )
        )
    }

    /**
     * Of the log methods here, only this one guards the counter and send steps against
     * UninitializedPropertyAccessException. In the others, that exception would reach the caller.
     */
    override fun logResponseEvent() {

        try {
            val count = dataStore.incrementEvent("COUNT_EV_RESPONSE")

            sendEvent(
                eventName = "ev_response",
                params = mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        } catch (e: UninitializedPropertyAccessException) {
            // The fallback event goes only to Firebase and has no parameters. The data store and
            // base parameters are skipped, since that path is what failed.
            val firebase = FirebaseAnalytics.getInstance(context)
            firebase.logEvent("ERROR_UNINIT_EX", null)
        }
    }

    override fun logSettingsButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_SETTINGS")

        sendEvent(
            eventName = "btn_settings",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Banner paid events carry the price but no target screen.
     */
    override fun logBannerPaid(placementId: String, price: Float) {
        val count = dataStore.incrementEvent("COUNT_AD_BAN_PAID")

        sendEvent(
            eventName = "ad_ban_paid",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "price" to price
            )
        )
    }

    override fun logCameraAccessButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_ACCESS_CAM")

        sendEvent(
            eventName = "btn_access_cam",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * All log methods meet here. It builds the merged parameter set once, converts it into a
     * Bundle and a string map, and sends the event to each tracker in a fixed order.
     */
    fun sendEvent(
        eventName: String,
        params: Map<String, Any>
    ) {
        // session_number is read from the event counts map and falls back to 0 when the key is
        // missing. The sound count and client id are fetched again from the data store for every
        // event.
        val baseParams = mapOf<String, Any>(
            "session_number" to (dataStore.getEventCounts()["session_number"] ?: 0),
            "sound_number" to dataStore.getSoundsCount(),
            "client_id" to dataStore.generateClientId()
        )

        // In Kotlin map addition, entries from the right-hand map win on a key clash, so a
        // caller-supplied "session_number" would replace the base value. For example,
        // {session_number=3, sound_number=2, client_id=x} plus {count=5, screen_name=Main} gives
        // five entries.
        val allParams = baseParams + params

        // bundleOf accepts only value types a Bundle can hold and throws IllegalArgumentException
        // for others. Any new parameter value type must be one of those.
        val paramsFb = bundleOf(*allParams.toList().toTypedArray())

        // String-only copy of the parameters for the trackers that take string maps
        val stringParams = HashMap<String, String>()
        // Every value is flattened with toString, for example Int 7 becomes "7", because these
        // trackers take string-only maps.
        for (key in allParams.keys) {
            stringParams[key] = allParams.getValue(key).toString()
        }

        // The trackers are called one after another with no exception handling. If one throws, the
        // trackers after it do not receive this event.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, paramsFb)
        // Yandex receives the typed map, so numbers stay numbers there, unlike in the string copy.
        YandexMetrica.reportEvent(eventName, allParams)
        reportToFacebook(eventName, paramsFb)
        // The EventAgent is skipped entirely when SdkSupport reports no support. No fallback is
        // queued.
        if (SdkSupport.isSupported()) {
            EventAgent.getInstance().logEvent(eventName, EventRecord.Kind.CUSTOM, stringParams, false, false)
        }
        MyTracker.trackEvent(eventName, stringParams)

        // The verbose log line prints every parameter, client_id included.
        Log.v("Events", "Name: $eventName $allParams")

    }

    override fun logOfferAccepted(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_AD_OFFER_ACCEPTED")

        sendEvent(
            eventName = "ad_offer_accepted",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Facebook events are dropped silently, not queued, while the Facebook SDK is not initialized.
     * params may be null, which is how initialize sends its version event. A new logger is created
     * on every call.
     */
    fun reportToFacebook(
        eventName: String,
        params: Bundle?
    ) {
        if (!FacebookSdk.isInitialized()) return

        val appEventsLogger = AppEventsLogger.newLogger(context)
        appEventsLogger.logEvent(
            eventName,
            params
        )
    }

    /**
     * The purchase event sends only the count. Unlike most events here, it has no screen_name of
     * its own, though sendEvent still adds the base parameters.
     */
    override fun logPurchaseEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_PURCHASE")

        sendEvent(
            eventName = "ev_purchase",
            params = mapOf(
                "count" to count
            )
        )
    }

    /**
     * value is sent as an Int beside the caller's screen name.
     */
    override fun logRatingEvent(screenName: String, value: Int) {
        val count = dataStore.incrementEvent("COUNT_EV_RATING")

        sendEvent(
            eventName = "ev_rating",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "value" to value
            )
        )
    }

    /**
     * Chooses which lifecycle events to send from the session type the data store computes. After
     * every branch, including the empty one, it marks the logger initialized.
     */
    override fun initialize() {
        // computeSessionType is called once here and its result drives the branch. Calling
        // initialize again would ask the data store again.
        val type = dataStore.computeSessionType()
        when (type) {
            // The version event is sent to each tracker directly, not through sendEvent, so it
            // carries no counter or base parameters. versionEventName is called for each tracker
            // and should return the same name each time.
            SessionType.NewUser -> {

                Log.d("3201", "version event = ${appVersion.versionEventName()}")

                val versionEvent = appVersion.versionEventName()
                if (SdkSupport.isSupported()) {
                    val agent = EventAgent.getInstance()
                    agent.logEvent(versionEvent, EventRecord.Kind.CUSTOM, Collections.emptyMap<String, String>(), false, false)
                }

                reportToFacebook(appVersion.versionEventName(), null)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(appVersion.versionEventName(), null)

                MyTracker.trackEvent(appVersion.versionEventName())
                YandexMetrica.reportEvent(appVersion.versionEventName())

                // First-open goes through the normal counter and sendEvent path, with the current
                // screenName field, which is "Splash" unless it was already changed.
                val count = dataStore.incrementEvent("COUNT_EV_FIRST_OPEN")

                sendEvent(
                    eventName = "ev_first_open",
                    params = mapOf(
                        "count" to count,
                        "screen_name" to screenName
                    )
                )

                // A new user also gets a session start, sent after first-open.
                logSessionStartEvent()

                // The install referrer client is created and connected only for new users. The
                // listener receives this logger.
                referrerClient = ReferrerStateListener.newClient(context)
                referrerClient?.startConnection(ReferrerStateListener(this))

            }

            // Tracked sessions report a session start only.
            SessionType.Tracked -> {
                logSessionStartEvent()
            }

            // Returning users report retention only, with no session-start event.
            SessionType.ReturningUser -> {
                logRetentionEvent()
            }

            // Day-two users report both events, session start first.
            SessionType.DayTwoUser -> {

                logSessionStartEvent()
                logRetentionEvent()

            }

            // No events are sent for this type, but the initialized flag below is still set.
            SessionType.NoSession -> {


            }

        }
        // Set only after the chosen events are sent, so isInitialized stays false while they are
        // being sent.
        initialized = true
    }

    /**
     * The rewarded-interstitial fail event has no code field, unlike logRewardedFail and
     * logInterstitialFail.
     */
    override fun logInterstitialRewardedFail(reward: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INTERREW_FAIL")

        sendEvent(
            eventName = "ad_intrew_fail",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId
            )
        )
    }

    /**
     * The parameter order here is placementId, reward, price, which differs from the other
     * rewarded methods where reward comes first. Callers must match this order.
     */
    override fun logRewardedPaid(
        placementId: String,
        reward: String,
        price: Float
    ) {
        val count = dataStore.incrementEvent("COUNT_AD_REW_PAID")

        sendEvent(
            eventName = "ad_rew_paid",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "placement_id" to placementId,
                "reward" to reward,
                "price" to price
            )
        )
    }

    override fun logMicAccessButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_ACCESS_MIC")

        sendEvent(
            eventName = "btn_access_mic",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logInterstitialRewardedShow(reward: String, placementId: String) {
        val count = dataStore.incrementEvent("COUNT_AD_INTERREW_SHOW")

        sendEvent(
            eventName = "ad_intrew_show",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "reward" to reward,
                "placement_id" to placementId
            )
        )
    }

    /**
     * The error code is sent together with the target screen and placement.
     */
    override fun logInterstitialFail(toScreen: String, placementId: String, code: Int) {
        val count = dataStore.incrementEvent("COUNT_AD_INT_FAIL")

        sendEvent(
            eventName = "ad_int_fail",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName,
                "to_screen" to toScreen,
                "placement_id" to placementId,
                "code" to code
            )
        )
    }

    override fun logBackButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_BACK")

        sendEvent(
            eventName = "btn_back",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logSensitivityToggle(screenName: String) {
        // Only the first toggle of a session is reported
        if (dataStore.isNewSession()) {
            // The shared new-session flag is cleared before counting and sending. If sendEvent
            // throws, the toggle is still treated as reported and is not tried again in this
            // session.
            dataStore.setNewSession(false)

            // The counter grows only for reported toggles, at most once per session, not on every
            // toggle.
            val count = dataStore.incrementEvent("COUNT_TOGGLE_SENSE")

            sendEvent(
                eventName = "toggle_sens",
                params = mapOf(
                    "count" to count,
                    "screen_name" to screenName
                )
            )
        }
    }

    /**
     * screen_name is fixed to "App" here instead of using the field, so this event does not depend
     * on which screen is showing. For example, group "B" is sent as "group" = "B".
     */
    override fun logRemoteConfigGroup(value: String) {
        val count = dataStore.incrementEvent("COUNT_AB_REMOTE_CONFIG")

        sendEvent(
            eventName = "AB_remote_config",
            params = mapOf(
                "count" to count,
                "screen_name" to "App",
                "group" to value
            )
        )
    }

    override fun logMoreButton() {
        val count = dataStore.incrementEvent("COUNT_BTN_MORE")

        sendEvent(
            eventName = "btn_more",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logThemesButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_THEMES")

        sendEvent(
            eventName = "btn_themes",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logTutorialSkip() {
        val count = dataStore.incrementEvent("COUNT_TUTORIAL_SKIP")

        sendEvent(
            eventName = "btn_tutorial_skip",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logToggleClapButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_TOGGLE_CLAP")

        sendEvent(
            eventName = "btn_toggle_clap",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logTutorialStart() {
        val count = dataStore.incrementEvent("COUNT_TUTORIAL_START")

        sendEvent(
            eventName = "ev_tutorial_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logToggleFlashButton(screenName: String) {

        val count = dataStore.incrementEvent("COUNT_BTN_TOGGLE_FLASH")

        sendEvent(
            eventName = "btn_toggle_flash",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    override fun logOfferShow(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_AD_OFFER_SHOW")

        sendEvent(
            eventName = "ad_offer_show",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Public and not part of Analytics. initialize calls it for the NewUser, Tracked and
     * DayTwoUser session types.
     */
    fun logSessionStartEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_SESSION_START")

        sendEvent(
            eventName = "ev_session_start",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

    /**
     * Called by initialize for the ReturningUser and DayTwoUser session types, with its own
     * retention counter.
     */
    fun logRetentionEvent() {
        val count = dataStore.incrementEvent("COUNT_EV_RETENTION")

        sendEvent(
            eventName = "ev_retention",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )

    }

    /**
     * Follows the usual pattern: increment the counter, then send with the caller's screen name.
     */
    override fun logToggleEnergyButton(screenName: String) {
        val count = dataStore.incrementEvent("COUNT_BTN_TOGGLE_ENERGY")

        sendEvent(
            eventName = "btn_toggle_energy",
            params = mapOf(
                "count" to count,
                "screen_name" to screenName
            )
        )
    }

}
