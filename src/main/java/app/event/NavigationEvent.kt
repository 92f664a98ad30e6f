package app.event

/**
 * consumed is shared mutable state: each object subclass has one flag for every emission, so once
 * set it stays set until reset.
 */
sealed class NavigationEvent(var consumed: Boolean = false) {
    object ShownEvent : NavigationEvent()
    object FinishedEvent : NavigationEvent()
    object LoadedEvent : NavigationEvent()
    object HiddenEvent : NavigationEvent()
    object HomePressedEvent : NavigationEvent()
    object PausedEvent : NavigationEvent()
    object RefreshedEvent : NavigationEvent()
    object MutedEvent : NavigationEvent()
    object ClosedEvent : NavigationEvent()
    object OpenedEvent : NavigationEvent()
    object UnlockedEvent : NavigationEvent()
    object ResumedEvent : NavigationEvent()
    object StartedEvent : NavigationEvent()
    object StoppedEvent : NavigationEvent()
    /**
     * consumed is outside the data-class constructor, so equals ignores it and copy() starts it at
     * false.
     */
    data class ShowInterstitialAd(
        val nextScreen: String,
        val mainNavState: NavigationEvent
    ) : NavigationEvent()

    data class ShowSplashInterstitialAd(
        val nextScreen: String,
        val mainNavState: NavigationEvent
    ) : NavigationEvent()

    data class SettingsToContentListScreen(
        val listName: String,
        val itemNameHeader: String
    ) : NavigationEvent()

    object BackPressedEvent : NavigationEvent()

    data class NavigateActivityToScreenId(
        val screenId: Int,
    ) : NavigationEvent()

    data class MusicToInnerMusicListScreen(
        val listName: String,
        val itemNameHeader: String
    ) : NavigationEvent()

    data class GameToContentListScreen(
        val listName: String,
        val itemNameHeader: String
    ) : NavigationEvent()
}
