/*
 * Policy results are either an error message that may be null, or a pair of consent booleans.
 */
package app.event

sealed class PolicyEvent {
    data class PolicyErrorEvent(@JvmField val message: String?) : PolicyEvent()
    data class PolicyConsentEvent(@JvmField val isPolicyApply: Boolean, @JvmField val isPersonalizationAds: Boolean) : PolicyEvent()
}
