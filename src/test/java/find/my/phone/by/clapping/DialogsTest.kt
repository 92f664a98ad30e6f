/*
 * Drives the main activity to its main screen, then acts as the clap service by sending its local
 * broadcasts, and checks that each broadcast opens the matching dialog and that the dialog's own
 * controls lead on and close it. send posts an action and idles the looper, dialogView finds the
 * newest dialog's view, and touch and shows press and inspect views inside that dialog.
 */
package find.my.phone.by.clapping

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialogs job: rating (service's "rating" broadcast), low volume ("low" broadcast). */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * LocalBroadcastManager only reaches receivers registered with it in this process, such as the
     * activity's. Idling afterwards lets the posted navigation run before the test reads the
     * destination.
     */
    private fun AppDriver.send(action: String) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(action)) // as ServiceDetector.sendAction
        idle()
    }

    /**
     * Navigation dialogs live in the NavHostFragment's child fragment manager, not the activity's.
     * last() takes the most recently added dialog and throws if none is showing.
     */
    private fun AppDriver.dialogView(): View =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()

    /**
     * A down event and then an up event, both at time 0 and point (0, 0), give a full press to
     * views that react to touch events rather than to performClick.
     */
    private fun View.touch(id: Int) {
        val star = findViewById<View>(id)
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun ratingAndLowVolumeDialogs() {
        val app = AppDriver().launch()
        // the policy and the offer show unless an earlier test in this JVM already passed them (DataStore stays)
        repeat(4) {
            when (app.destination) {
                R.id.privacyPolicyFragment -> app.click(R.id.button_accept)
                R.id.saleVipFragmentFirst -> app.click(R.id.onboarding_bottom)
                R.id.gameFragment -> Unit
                else -> app.idle()
            }
        }
        assertEquals(R.id.gameFragment, app.destination)

        // rating: a low star opens the review form, send shows the thanks, the thanks closes it
        app.send("find.my.phone.by.clapping.rating")
        assertEquals(R.id.dialogRatingFragment, app.destination)
        var dialog = app.dialogView()
        dialog.touch(R.id.image_view_star1)
        assertTrue(dialog.shows(R.id.layer_review) && !dialog.shows(R.id.layer_rate))
        dialog.findViewById<View>(R.id.button_send).performClick()
        assertTrue(dialog.shows(R.id.thanks))
        dialog.findViewById<View>(R.id.thanks).performClick()
        app.idle()
        assertEquals(R.id.gameFragment, app.destination)

        // five stars open the store page
        app.send("find.my.phone.by.clapping.rating")
        dialog = app.dialogView()
        dialog.touch(R.id.image_view_star4)
        // Robolectric records the activity the dialog started instead of opening it, and this call
        // takes that intent off the queue.
        val store = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.app.packageName, store.dataString)
        dialog.findViewById<View>(R.id.thanks).performClick()
        app.idle()

        // low volume: the message, its button closes it
        app.send("find.my.phone.by.clapping.low")
        assertEquals(R.id.dialogInfoVolumeFragment, app.destination)
        assertTrue(app.texts(app.dialogView()).contains(app.app.getString(R.string.msg_low_volume)))
        // The volume dialog is closed by a click on its root view.
        app.dialogView().performClick()
        app.idle()
        assertEquals(R.id.gameFragment, app.destination)
    }
}
