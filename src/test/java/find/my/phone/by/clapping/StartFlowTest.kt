package find.my.phone.by.clapping

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads2.MainViewModel
import find.my.phone.by.clapping.view.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start job: launcher intent -> splash -> privacy policy (fresh install) or the stored state's screen. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (DataStore works on background threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.at() = navController?.currentDestination?.id

    /** Prints the screen reached and the texts it shows (the README's start command runs this class). */
    private fun MainActivity.show() =
        println("Screen " + resources.getResourceEntryName(at()!!) + ": " + AppDriver().texts(window.decorView))

    private fun MainActivity.mainViewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    /** Each test is a new process: no cached copy of the older version's preferences. */
    @Before
    fun newProcess() = app.datastore.CachedPreferences.instances.clear()

    @Test
    fun freshInstallShowsPolicyThenAcceptStoresBothConsents() {
        val activity = launch()
        waitFor { activity.at() == R.id.privacyPolicyFragment }
        assertEquals(R.id.privacyPolicyFragment, activity.at())
        activity.show()

        // the "privacy policy" button reveals the policy text (default text when Remote Config has none)
        activity.findViewById<View>(R.id.button_privacy_policy).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.privacy_scroll_view).visibility)
        val text = activity.findViewById<android.widget.TextView>(R.id.text_privacy_policy)
        waitFor { text.text.isNotEmpty() }
        assertTrue(text.text.isNotEmpty())

        activity.findViewById<View>(R.id.button_accept).performClick()
        val repository = activity.mainViewModel().mainRepository
        waitFor { runBlocking { repository.observePrivacyPolicyApply().first() } && activity.at() == R.id.saleVipFragmentFirst }
        runBlocking {
            assertTrue(repository.observePrivacyPolicyApply().first())
            assertTrue(repository.observePersonalizedAds().first())
        }
        // not premium: the sale offer comes next
        assertEquals(R.id.saleVipFragmentFirst, activity.at())
        activity.show()
    }

    @Test
    fun policyAlreadyAcceptedGoesToTheSaleOffer() {
        val first = launch()
        waitFor { first.at() == R.id.privacyPolicyFragment }
        runBlocking { first.mainViewModel().mainRepository.setPrivacyPolicyApply(true) }

        val activity = launch()
        waitFor { activity.at() != null && activity.at() != R.id.fragmentSplash }
        assertEquals(R.id.saleVipFragmentFirst, activity.at())

        // with the no-ads purchase as well, the main screen comes at once, with its bottom bar
        runBlocking { activity.mainViewModel().mainRepository.setAdCancelBuy(true) }
        val premium = launch()
        waitFor { premium.at() == R.id.gameFragment }
        assertEquals(R.id.gameFragment, premium.at())
        premium.show()
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.nav_view).visibility)
    }

    @Test
    fun closingTheActivityUnregistersItsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val receiver = MainActivity::class.java.getDeclaredField("actionReceiver").apply { isAccessible = true }.get(controller.get())
        controller.pause().stop().destroy()
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, *>
        assertTrue(receiver !in receivers.keys)
    }

    @Test
    fun theOlderVersionsPurchaseIsMigratedOnce() {
        // what the older version stored in the default preferences
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putInt("Premium", 1).commit()
        val activity = launch()
        val repository = activity.mainViewModel().mainRepository
        // the splash leaves once the migration has run
        waitFor { activity.at() == R.id.privacyPolicyFragment }
        assertTrue(runBlocking { repository.observeAdCancelBuy().first() })

        // migrated once: a later change of the new store is not overwritten by the old value
        runBlocking { repository.setAdCancelBuy(false) }
        val again = launch()
        waitFor { again.at() == R.id.privacyPolicyFragment }
        assertEquals(false, runBlocking { again.mainViewModel().mainRepository.observeAdCancelBuy().first() })
    }
}
