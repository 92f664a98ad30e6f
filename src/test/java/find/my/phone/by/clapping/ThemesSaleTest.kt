/*
 * Robolectric tests that start each scenario from toGame() and drive the app through the themes
 * screen, the two-ad sale offer and the store. They assert on view visibility, the offer dialog's
 * title, the colour the activity theme resolves and the ad and billing state the activity exposes.
 * Where an outcome arrives later, the private until helper polls a condition while idling. The
 * assert that follows restates that condition, so a timeout still fails at a clear point.
 */
package find.my.phone.by.clapping

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.ads.BillingActivityBase
import app.event.LifecycleEvent
import app.event.NavigationEvent
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Themes (locked ones unlock through a rewarded ad, the chosen one is applied), "watch 2 ads", the store's buy. */
@RunWith(RobolectricTestRunner::class)
class ThemesSaleTest {
    /**
     * Kotlin reads findViewById as a platform type, so an id that is not in the current layout
     * throws here instead of returning a visibility.
     */
    private fun AppDriver.visibility(id: Int) = activity.findViewById<View>(id).visibility

    /** Idles until [done] holds (the settings are read back through many DataStore calls). */
    private fun AppDriver.until(done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time; when it passes, the loop ends quietly
        // and the next assertion reports the failure.
        val end = System.currentTimeMillis() + 20_000
        // done is checked before each idle(1), so a condition that already holds costs no idling.
        while (!done() && System.currentTimeMillis() < end) idle(1)
    }

    @Test
    fun lockedThemeUnlocksThroughTheRewardedAdAndTheChosenThemeIsAppliedAfterRecreate() {
        val d = toGame()
        d.tab(R.id.settingsFragment)
        d.click(R.id.button_theme)
        d.reach(R.id.themesFragment)
        assertEquals(View.VISIBLE, d.visibility(R.id.icon_lock_theme2))
        d.click(R.id.button_theme2)
        // The first click on the locked theme does not select it; the test waits for the lock icon
        // to turn GONE before clicking again.
        d.until { d.visibility(R.id.icon_lock_theme2) == View.GONE }
        assertEquals(View.GONE, d.visibility(R.id.icon_lock_theme2))
        d.click(R.id.button_theme2)
        // resolveAttribute with resolveRefs true follows references, so data holds the final ARGB
        // int.
        val primary = TypedValue().also { d.activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        // 0xFF6A1B9A is above Int.MAX_VALUE, so Kotlin types it as Long; toInt() gives the
        // negative Int that TypedValue.data holds for the same bits.
        assertEquals(0xFF6A1B9A.toInt(), primary.data)
    }

    @Test
    fun watchingTwoAdsGrantsADayWithoutAds() {
        val d = toGame()
        // the app's navigation with earnCoins set (nothing in the app sets it yet) opens the offer
        d.activity.eventViewModel.navState.value =
            NavigationEvent.NavigateActivityToScreenEvent(R.id.storeFragment).apply { consumed = true }
        d.idle()
        d.reach(R.id.saleRewardFragment)
        // The offer is a DialogFragment in the child manager of the fragment hosted in
        // main_container; single() fails the test if no dialog or more than one is shown.
        val dialog = d.activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // A lambda, so each call looks the title view up again on the current dialog instead of
        // keeping one reference.
        val title = { dialog.requireDialog().findViewById<TextView>(R.id.title) }
        title().performClick()
        // After one watch the title ends in "(1/2)" while bannerEnabled is still false; only the
        // second watch leads to the thanks screen.
        d.until { title().text.endsWith("(1/2)") }
        assertEquals(d.app.getString(R.string.watch) + " (1/2)", title().text.toString())
        assertFalse(d.activity.adManager.bannerEnabled)
        title().performClick()
        d.reach(R.id.saleRewardThanksFragment)
        d.until { d.activity.adManager.bannerEnabled }
        assertTrue(d.activity.adManager.bannerEnabled)
    }

    @Test
    fun storeBuyStartsThePurchaseOfTheNoAdsProductLeftUnpaid() {
        val d = toGame()
        d.tab(R.id.storeFragment)
        // The price text is filled in after the store tab opens, so the test waits for "$1.99" to
        // appear among the screen's texts.
        d.until { "$1.99" in d.texts() }
        assertTrue("$1.99" in d.texts())
        d.click(R.id.button_price)
        // Together these asserts describe a purchase that started but never finished: an
        // AppStopEvent billing event, product details for PRODUCT_ID, isAdFree still false and the
        // buy button still visible.
        assertEquals(LifecycleEvent.AppStopEvent, d.activity.billingViewModel.billingEvent.value)
        assertEquals(BillingActivityBase.PRODUCT_ID, d.activity.productDetails!!.productId)
        assertFalse(d.activity.adManager.isAdFree)
        assertEquals(View.VISIBLE, d.visibility(R.id.button_price))
    }
}
