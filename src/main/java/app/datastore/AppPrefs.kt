/*
 * Contract for synchronous, non-suspending reads and writes of three boolean state flags and one
 * integer rating counter.
 */
package app.datastore

interface AppPrefs {
    fun setAppActive(value: Boolean)
    fun getRatingCount(): Int
    fun isAppActive(): Boolean
    fun setScreenActive(value: Boolean)
    fun setAdsShowing(value: Boolean)
    fun setRatingCount(value: Int)
    fun isScreenActive(): Boolean
    fun isAdsShowing(): Boolean
}
