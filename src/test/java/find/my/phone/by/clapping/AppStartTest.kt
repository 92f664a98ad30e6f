package find.my.phone.by.clapping

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command runs this class: it starts the app as a user does and prints what the screens show. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun freshInstallGoesFromSplashToPrivacyPolicy() {
        val app = AppDriver().launch()
        println("Screen " + app.activity.resources.getResourceEntryName(app.destination) + ": " + app.texts())
        assertEquals(R.id.privacyPolicyFragment, app.destination)
    }
}
