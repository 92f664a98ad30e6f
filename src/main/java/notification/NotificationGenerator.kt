package notification

import android.app.Notification

/**
 * Builds the service's foreground notification with its close, vibration and flashlight actions.
 */
interface NotificationGenerator {
    suspend fun createNotification(): Notification
}
