/*
 * Reads the privacy policy screen's isFirst argument back from a bundle; the static companion
 * method delegates to Factory.
 */
package app.listeners

import android.os.Bundle

data class PrivacyPolicyFragmentArgs(
        val isFirst: Boolean = true
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs = Factory.fromBundle(bundle)
    }

    object Factory {

        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs {
            bundle.classLoader = PrivacyPolicyFragmentArgs::class.java.classLoader
            // A bundle without the key yields isFirst = true, the same as the constructor default.
            return PrivacyPolicyFragmentArgs(
                    isFirst = if (bundle.containsKey("isFirst")) bundle.getBoolean("isFirst") else true
            )
        }
    }
}
