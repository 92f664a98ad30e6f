/*
 * Decides whether implicit purchase logging is on, wrapping each stage in CrashShield so a
 * shielded class or any thrown error yields false instead of propagating. It requires a non-empty
 * application id and no data-processing restriction, then checks whether app settings exist
 * without querying, caching that answer on ImplicitLoggingCache; purchaseEventNames lists the
 * event names counted as purchases.
 */
package app.events

import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

object PurchaseEvents {
    @JvmStatic
    fun isImplicitPurchaseLoggingEnabled(): Boolean {
        if (CrashShield.isShielded(PurchaseEvents::class.java)) return false
        return try {
            var result = false
            if (!Utility.isNullOrEmpty(FacebookSdk.getApplicationId()) && !Utility.isDataProcessingRestricted) {
                // The lookup result is computed once and cached on ImplicitLoggingCache
                val enabled = if (!CrashShield.isShielded(ImplicitLoggingCache::class.java)) {
                    try {
                        // Only a null cache triggers the settings lookup; a stored false sticks
                        // just like true, so later calls skip the lookup.
                        if (ImplicitLoggingCache.cachedResult == null) {
                            ImplicitLoggingCache.cachedResult =
                                FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId()) != null
                        }
                        ImplicitLoggingCache.cachedResult ?: false
                    } catch (e: Throwable) {
                        CrashShield.reportException(e, ImplicitLoggingCache::class.java)
                        false
                    }
                } else {
                    false
                }
                if (enabled) {
                    result = true
                }
            }
            result
        } catch (t: Throwable) {
            CrashShield.reportException(t, PurchaseEvents::class.java)
            false
        }
    }

    @JvmField
    val purchaseEventNames = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )
}
