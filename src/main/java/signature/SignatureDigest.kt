/*
 * If the package or the SHA-1 algorithm cannot be found, the result is an empty string instead.
 */
package signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Base64 SHA-1 digests of the app's signing certificates, joined by ':'.
 */
fun Context.computeSignatureDigest() : String {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val md = MessageDigest.getInstance("SHA1")
        return packageInfo.signatures.joinToString(separator = ":") { signature ->
            md.update(signature.toByteArray())
            // digest() resets md, so one instance yields an independent hash for each signature.
            // Base64.DEFAULT ends each encoding with a newline, which falls before the next ':'.
            Base64.encodeToString(md.digest(), Base64.DEFAULT)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}
