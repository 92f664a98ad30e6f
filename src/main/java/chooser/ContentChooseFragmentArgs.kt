/*
 * Rebuilds the chooser's two string arguments from a Bundle, throwing IllegalArgumentException
 * that names the key when either contentName or itemNameHeader is absent.
 */
package chooser

import android.os.Bundle

/** Arguments of the content chooser (navigation graph: contentName, itemNameHeader). */
data class ContentChooseFragmentArgs(val contentName: String, val itemNameHeader: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ContentChooseFragmentArgs(
            bundle.getString("contentName") ?: throw IllegalArgumentException("Required argument \"contentName\" is missing"),
            bundle.getString("itemNameHeader") ?: throw IllegalArgumentException("Required argument \"itemNameHeader\" is missing"),
        )
    }
}
