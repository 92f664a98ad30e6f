package app.event

sealed class HeaderEvent {
    data class Error(val message: String?) : HeaderEvent()
    object ClearHeaderEvent : HeaderEvent()
    data class SetHeaderBackButton(
        val screenName: String,
        val buttonBackIcon: Int
    ) : HeaderEvent()

    /**
     * Same fields as SetHeaderBackButton; handlers distinguish them by type only.
     */
    data class SetHeaderInfo(val screenName: String, val buttonBackIcon: Int) : HeaderEvent()
    object ResetHeaderEvent : HeaderEvent()
}
