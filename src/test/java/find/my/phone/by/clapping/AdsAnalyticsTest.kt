/*
 * Starts the app under Robolectric through AppDriver and moves it screen by screen. It clicks
 * views and polls the navigation destination, then checks the events recorded by
 * FirebaseAnalytics. The first test accepts the policy and skips the sale, then checks the store
 * tab's interstitial and its click counts. The second test writes a past session into the
 * analytics prefs before launch, then checks retention and the separate failure counters.
 */
package find.my.phone.by.clapping

import app.ads.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ads and analytics, driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsAnalyticsTest {
    /**
     * Polls done() for at most 20 seconds of wall time, idling the app one round between checks.
     * On timeout it returns without failing, so the later assertions catch a stuck state.
     */
    private fun AppDriver.waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) idle(1)
    }

    @Test
    fun storeTabShowsTheInterstitialLogsItAndLandsOnTheStore() {
        val app = AppDriver().launch()
        app.waitFor { app.destination == R.id.privacyPolicyFragment }
        app.click(R.id.button_accept)
        app.waitFor { app.destination == R.id.saleVipFragmentFirst }
        app.click(R.id.onboarding_bottom)
        app.waitFor { app.destination == R.id.gameFragment }
        // Waits until an interstitial is loaded before the store click. The events after that
        // click are then checked for exactly one ad_int_show.
        app.waitFor { app.activity.adManager.isInterstitialLoaded }
        val firebase = FirebaseAnalytics.getInstance(app.app)
        // the splash's banner was requested and reported loaded
        assertTrue(firebase.events.any { it.key == "ad_ban_start" })
        // Events logged so far are skipped below, so only the events from the store navigation are
        // counted.
        val before = firebase.events.size
        app.click(R.id.storeFragment)
        app.waitFor { app.destination == R.id.storeFragment }
        assertEquals(R.id.storeFragment, app.destination)
        val shows = firebase.events.drop(before).filter { it.key == "ad_int_show" }
        println("Events: " + firebase.events.drop(before).map { it.key })
        assertEquals(1, shows.size)
        assertEquals("Store", shows[0].value.getString("to_screen"))
        // dismissal restarted the interstitial counter before the navigation counted itself
        assertTrue(BaseActivity.interstitialCount <= 2)

        // each event kind is counted: the store's second opening logs the next count
        app.click(R.id.gameFragment)
        app.waitFor { app.destination == R.id.gameFragment }
        app.click(R.id.storeFragment)
        app.waitFor { app.destination == R.id.storeFragment }
        // One btn_shop event per store opening: the first opening logs count 1 and the second logs
        // count 2.
        val counts = firebase.events.filter { it.key == "btn_shop" }.map { it.value.getInt("count") }
        assertEquals(listOf(1, 2), counts)
    }

    @Test
    fun secondDayStartIsReportedAndFailedAdKindsCountApart() {
        // one earlier session, begun 30 hours ago
        val driver = AppDriver()
        // 30 × 3,600,000 ms = 108,000,000 ms before now. That is more than a day since both the
        // first start and the last session.
        val before = System.currentTimeMillis() - 30 * 3_600_000L
        // Mode 0 is MODE_PRIVATE, and the file name matches PrefsStore's. commit() writes
        // synchronously, so the seeded values exist before the app launches.
        driver.app.getSharedPreferences("analytics_prefs", 0).edit()
            .putInt("session_number", 1).putLong("first_start_time", before).putLong("last_session_time", before).commit()
        val app = driver.launch()
        val events = FirebaseAnalytics.getInstance(app.app).events
        assertTrue(events.any { it.key == "ev_retention" } && events.any { it.key == "ev_session_start" })

        // A rewarded failure is logged first. The interstitial-rewarded failure still reports
        // count 1, which shows that the two kinds keep separate counters.
        app.activity.analytics.logRewardedFail("MUSIC", "rewarded", 1)
        app.activity.analytics.logInterstitialRewardedFail("MUSIC", "interrewarded")
        assertEquals(1, events.last { it.key == "ad_intrew_fail" }.value.getInt("count"))
    }
}
