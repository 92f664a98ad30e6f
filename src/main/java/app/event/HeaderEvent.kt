/*
 * A closed set of header commands: an error with a message that may be null, clear, reset, and two
 * variants carrying a screen name and an icon.
 */
package app.event

sealed class HeaderEvent {
    data class HeaderErrorEvent(@JvmField val message: String?) : HeaderEvent()
    object ClearHeaderEvent : HeaderEvent()
    data class SetHeaderBackButtonEvent(
        @JvmField val screenName: String,
        @JvmField val buttonBackIcon: Int
    ) : HeaderEvent()

    /**
     * This has the same fields as SetHeaderBackButtonEvent but is never equal to it, because it is
     * a different class.
     */
    data class SetHeaderInfoEvent(@JvmField val screenName: String, @JvmField val buttonBackIcon: Int) : HeaderEvent()
    object ResetHeaderEvent : HeaderEvent()
}
