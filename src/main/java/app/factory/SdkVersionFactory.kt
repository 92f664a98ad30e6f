/*
 * Chooses a RandomBase adapter by Android API level: DefaultRandom below 24, JdkRandom otherwise.
 * SdkIntHolder reads the level once by reflection and yields null off Android.
 */
package app.factory

import platform.BaseFactory
import rendatec.JdkRandom
import random.DefaultRandom
import random.RandomBase

open class SdkVersionFactory : BaseFactory() {
    override fun createAdapter(): RandomBase {

        // A null level, as when the Build class is absent, also selects JdkRandom.
        return if (SdkIntHolder.sdkInt?.takeIf { it < 24 } != null) DefaultRandom() else JdkRandom()
    }

    // Android API level read by reflection; null when unavailable or not positive.
    object SdkIntHolder {
        val sdkInt: Int? = run {
            val versionCls = try {
                Class.forName("android.os.Build\$VERSION")
            } catch (ignored: Throwable) {
                null
            }
            if (versionCls == null) {
                return@run null
            }
            try {
                val value = versionCls.getField("SDK_INT").get(null)
                // A field value that is not an Int becomes null instead of throwing.
                value as? Int
            } catch (ignored: Throwable) {
                null
            }
        }?.takeIf { it > 0 }
    }
}
