package find.my.phone.by.clapping

import org.junit.Assert.assertEquals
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
        app.click(R.id.onboarding_bottom)
        assertEquals(R.id.gameFragment, app.destination)
    }
}
