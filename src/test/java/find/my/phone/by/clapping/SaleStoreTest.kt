package find.my.phone.by.clapping

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.event.LifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sale, store, no-ads purchase and themes, driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SaleStoreTest {
    /** Idles until [done] holds (DataStore answers on background threads, slower on a busy machine). */
    private fun AppDriver.waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) idle(1)
    }

    private fun toSaleOffer(): AppDriver {
        val app = AppDriver().launch()
        app.waitFor { app.destination == R.id.privacyPolicyFragment }
        app.click(R.id.button_accept)
        app.waitFor { app.destination == R.id.saleVipFragmentFirst }
        assertEquals(R.id.saleVipFragmentFirst, app.destination)
        return app
    }

    @Test
    fun vipOfferShowsTheBillingPriceAndLeadsToTheMainScreen() {
        val app = toSaleOffer()
        app.waitFor { "$1.99" in app.texts() }
        assertTrue("$1.99" in app.texts())
        // the price and Continue are laid out with a height, inside the window
        val window = app.activity.window.decorView.height
        for (id in listOf(R.id.onboarding_caption, R.id.onboarding_skip)) {
            val view = app.activity.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue(view.height > 0 && at[1] + view.height <= window)
        }
        // a page restored after the activity is recreated keeps its own content
        app.activity.findViewById<ViewPager2>(R.id.onboarding_pager).currentItem = 2
        app.idle()
        app.controller.recreate()
        app.idle()
        assertTrue(app.activity.getString(R.string.new_new_sale_page2_title) in app.texts())
        app.click(R.id.onboarding_bottom)
        assertEquals(R.id.gameFragment, app.destination)
    }

    @After
    fun clearPurchases() = BillingClient.purchases.clear()

    @Test
    fun noAdsButtonStartsThePurchaseWhichLeavesTheUserUnpaid() {
        val app = toSaleOffer()
        app.click(R.id.onboarding_bottom)
        app.click(R.id.button_no_ads)
        // the request was taken (AppStartEvent -> AppStopEvent) and the stand-in's flow ended unpaid
        assertEquals(LifecycleEvent.AppStopEvent, app.activity.billingViewModel.billingEvent.value)
        assertFalse(app.activity.adManager.isAdFree)
        assertFalse(app.activity.eventViewModel.adCancelBuy)
    }

    @Test
    fun anOwnedPurchaseIsAcknowledgedStoredAndTurnsAdsOff() {
        toSaleOffer()
        val purchase = Purchase("""{"productId":"clap.noadsandrewarded","purchaseToken":"t1","purchaseState":0}""", "")
        BillingClient.purchases += purchase
        // the next start finds the owned purchase: acknowledged, stored, no sale offer, no ads
        val app = AppDriver().launch()
        assertTrue(purchase.isAcknowledged)
        app.waitFor { app.destination != R.id.fragmentSplash }
        assertEquals(R.id.gameFragment, app.destination)
        assertTrue(runBlocking { app.activity.eventViewModel.mainRepository.observeAdCancelBuy().first() })
        assertTrue(app.activity.adManager.isAdFree)
        val noAds = app.activity.findViewById<View>(R.id.button_no_ads)!!
        app.waitFor { noAds.visibility == View.GONE }
        assertEquals(View.GONE, noAds.visibility)
    }
}
