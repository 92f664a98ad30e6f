package find.my.phone.by.clapping

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import find.my.phone.by.clapping.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** Starts the app as the launcher does (SoundApp, then MainActivity from the launcher intent) and drives it. */
class AppDriver {
    val app = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun launch(): AppDriver {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        // the splash leaves once the stored state is read, after the migration on background threads
        val end = System.currentTimeMillis() + 10_000
        while (destination == R.id.fragmentSplash && System.currentTimeMillis() < end) idle(1)
        return this
    }

    /** Lets the main looper, its delayed messages and the DataStore's background work run. */
    fun idle(rounds: Int = 8) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController

    val destination: Int get() = navController.currentDestination!!.id

    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens the bottom navigation's tab [id] and waits for it. */
    fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        reach(id)
    }

    /** What the screen shows: the visible texts of the window, in layout order. */
    fun texts(root: View = activity.window.decorView, out: MutableList<String> = mutableListOf()): List<String> {
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView && root.text.isNotBlank()) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }
}
