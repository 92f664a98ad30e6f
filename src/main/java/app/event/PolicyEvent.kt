package app.event

sealed class PolicyEvent {
    data class Error(val message: String?) : PolicyEvent()
    /**
     * The two flags are independent, so any combination of values can be sent.
     */
    data class Policy(val isPolicyApply: Boolean, val isPersonalizationAds: Boolean) : PolicyEvent()
}
