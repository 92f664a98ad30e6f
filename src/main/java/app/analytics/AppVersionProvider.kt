package app.analytics

/**
 * The app version as analytics and Remote Config name it: the version event and the Remote
 * Config key whose value picks the splash ad group.
 */
class AppVersionProvider {
    fun versionName(): String = VERSION_NAME

    fun getConfigKey(): String = versionName()

    fun versionEventName(): String = "version_$VERSION_NAME"

    companion object {
        const val VERSION_NAME = "1_0"
    }
}
