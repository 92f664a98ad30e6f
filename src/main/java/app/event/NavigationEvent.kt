/*
 * A closed hierarchy of navigation signals, each carrying a mutable consumed flag that a receiver
 * can set after handling it. Most variants are singleton objects, and the data classes carry a
 * target screen name, a list name with a header, or a screen id. The two interstitial variants
 * wrap a further NavigationEvent in mainNavState.
 */
package app.event

/**
 * Consumed is declared in the superclass rather than in any data-class constructor, so equals,
 * hashCode and copy ignore it, and a copy starts as false. On an object, the flag is one shared
 * value kept across every emission of that object.
 */
sealed class NavigationEvent(@JvmField var consumed: Boolean = false) {
    object NavigateBackEvent : NavigationEvent()
    object FinishedEvent : NavigationEvent()
    object LoadedEvent : NavigationEvent()
    object RefreshPrivacyPolicyEvent : NavigationEvent()
    object HomePressedEvent : NavigationEvent()
    object PausedEvent : NavigationEvent()
    object SettingsToPrivacyPolicyEvent : NavigationEvent()
    object SettingsToThemesEvent : NavigationEvent()
    object SettingsToDialogRatingEvent : NavigationEvent()
    object OpenedEvent : NavigationEvent()
    object ClearedEvent : NavigationEvent()
    object ResumedEvent : NavigationEvent()
    object StartedEvent : NavigationEvent()
    object StoppedEvent : NavigationEvent()
    object SettingsToInfoPSMEvent : NavigationEvent()
    data class ShowInterstitialAdEvent(
        @JvmField val nextScreen: String,
        @JvmField val mainNavState: NavigationEvent
    ) : NavigationEvent()

    data class ShowSplashInterstitialAdEvent(
        @JvmField val nextScreen: String,
        @JvmField val mainNavState: NavigationEvent
    ) : NavigationEvent()

    data class SettingsToContentListScreenEvent(
        @JvmField val listName: String,
        @JvmField val itemNameHeader: String
    ) : NavigationEvent()

    object SaleRewardThanksEvent : NavigationEvent()

    data class NavigateActivityToScreenEvent(
        @JvmField val screenId: Int,
    ) : NavigationEvent()

    data class MusicToInnerMusicListScreenEvent(
        @JvmField val listName: String,
        @JvmField val itemNameHeader: String
    ) : NavigationEvent()

    data class GameToContentListScreenEvent(
        @JvmField val listName: String,
        @JvmField val itemNameHeader: String
    ) : NavigationEvent()
}
