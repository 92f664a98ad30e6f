/*
 * Routes broadcasts to an optional ServiceController. Three custom actions close, vibrate or
 * flash. Screen on and off first record the screen state in AppPrefs, then notify the controller.
 * Dependencies are injected inside onReceive on every broadcast. Every controller call is skipped
 * while serviceController is null.
 */
package service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.datastore.AppPrefs

class ServiceActionReceiver : BroadcastReceiver() {
    @Inject lateinit var servicePreferences: AppPrefs

    /**
     * Assigned from outside. While it is null, screen broadcasts still update the preferences, but
     * nothing reaches a controller.
     */
    var serviceController: ServiceController? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast, before servicePreferences is used. An application not
        // implementing HasAndroidInjector makes onReceive throw.
        val app: Application = context.applicationContext as Application
        if (app is HasAndroidInjector) {
            app.androidInjector().inject(this)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    app.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        // Any other action does nothing here, although injection has already run.
        when (intent.action) {
            "find.my.phone.by.clapping.service.close" -> {
                serviceController?.close()
            }

            "find.my.phone.by.clapping.service.vibro" -> {
                serviceController?.vibrate()
            }

            "find.my.phone.by.clapping.service.flash" -> {
                serviceController?.flash()
            }

            Intent.ACTION_SCREEN_ON -> {
                // The preference is written before the controller is told, so a controller that
                // reads it sees the new state.
                servicePreferences.setScreenActive(true)
                serviceController?.onScreenOn()
            }

            Intent.ACTION_SCREEN_OFF -> {
                servicePreferences.setScreenActive(false)
                serviceController?.onScreenOff()
            }
        }
    }
}
