/*
 * Builds the foreground notification. It first ensures a low-importance channel, then reads the
 * vibration and flashlight switches once from SettingsStore. The notification is ongoing, its tap
 * opens the package's launch activity, and its three actions send broadcasts inside the package.
 * The labels show the switch states at build time, so a changed switch appears only when
 * createNotification is called again and the result is posted.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.datastore.SettingsStore
import find.my.phone.by.clapping.R
import kotlinx.coroutines.flow.first

class NotificationGeneratorImpl(
    private val context: Context,
    private val settingsStore: SettingsStore,
) : NotificationGenerator {
    override suspend fun createNotification(): Notification {
        // Creating a channel that already exists with the same values does nothing, so the channel
        // is ensured again before each build.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.app_name)).build(),
        )
        // first() suspends until the stored value is read, then stops collecting; the notification
        // does not follow later changes of either switch.
        val vibration = settingsStore.isVibrationOpen().first()
        val flashlight = settingsStore.isFlashlightOpen().first()
        val open = PendingIntent.getActivity(
            context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE,
        )
        // Each action gets its own request code (1 close, 2 vibration, 3 flash) and an intent
        // action made of the package prefix plus its name, for example
        // "find.my.phone.by.clapping.service.vibro".
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_text))
            .setContentIntent(open)
            .setOngoing(true)
            .addAction(0, context.getString(R.string.notification_close), action(1, "close"))
            .addAction(
                0,
                context.getString(if (vibration) R.string.notification_vibration_on else R.string.notification_vibration_off),
                action(2, "vibro"),
            )
            .addAction(
                0,
                context.getString(if (flashlight) R.string.notification_flash_on else R.string.notification_flash_off),
                action(3, "flash"),
            )
            .build()
    }

    /** A broadcast to the service's own receiver (ServiceActionReceiver). */
    private fun action(code: Int, name: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            code,
            Intent("find.my.phone.by.clapping.service.$name").setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    private companion object {
        const val CHANNEL = "clap_detector"
    }
}
