/*
 * Holds the main screen's navigation and header state as LiveData and decides for each navigation
 * request whether to route it through an interstitial ad. On creation it runs the data migration,
 * then copies the repository's personalized-ads and ad-purchase flows into plain fields.
 * loadStartState waits for that migration and then reads consent and purchase once. The navigation
 * helpers check adCancelBuy and either post the target event directly or wrap it in
 * ShowInterstitialAdEvent.
 */
package app.ads2

import androidx.lifecycle.MutableLiveData
import app.datastore.ThemePreferences
import app.event.HeaderEvent
import app.event.NavigationEvent
import app.sound.ScreenNameResolver
import app.migration.MigrationData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.MainRepository
import ui.BaseViewModel

class MainViewModel(
    val mainRepository: MainRepository,
    val themePreferences: ThemePreferences,
    val screenNameMapping: ScreenNameResolver,
    val migrationData: MigrationData
) : BaseViewModel() {

    init {
        initialize()
        scope.launch {
            // Completing in finally lets loadStartState continue even if the migration throws, and
            // the collect after it starts only once the migration is over.
            try { migrationData.migrateJavaToKotlinVersion() } finally { migrated.complete(Unit) }
            mainRepository.observePersonalizedAds().collect {
                personalizedAds = it
            }
        }
        // This runs in its own coroutine, so purchase updates reach adCancelBuy without waiting
        // for the migration or for the other collect.
        scope.launch {
            mainRepository.observeAdCancelBuy().collect {
                adCancelBuy = it
            }
        }
    }

    fun navigateToGame() {
        // With the ad removal bought this posts PausedEvent directly; otherwise the same event is
        // wrapped behind an interstitial named "Game".
        val navEvent = if (adCancelBuy) NavigationEvent.PausedEvent else NavigationEvent.ShowInterstitialAdEvent("Game", NavigationEvent.PausedEvent)
        navState.postValue(navEvent)
    }

    /**
     * The choice here works like navigateToGame, and the interstitial's name comes from
     * screenNameMapping for nameResId. This method targets the settings-side content list event,
     * while navigateWithAd targets the game-side one.
     */
    fun navigateWithTitle(categoryKeys: String, nameResId: String) {
        val intent = if (adCancelBuy) NavigationEvent.SettingsToContentListScreenEvent(categoryKeys, nameResId)
        else NavigationEvent.ShowInterstitialAdEvent(screenNameMapping.getCategoryName(nameResId), NavigationEvent.SettingsToContentListScreenEvent(categoryKeys, nameResId))
        navState.postValue(intent)
    }

    fun navigateWithAd(categoryKeys: String, nameResId: String) {
        val intent = if (adCancelBuy) NavigationEvent.GameToContentListScreenEvent(categoryKeys, nameResId)
        else NavigationEvent.ShowInterstitialAdEvent(screenNameMapping.getCategoryName(nameResId), NavigationEvent.GameToContentListScreenEvent(categoryKeys, nameResId))
        navState.postValue(intent)
    }

    fun setNavState(navState: NavigationEvent) {
        this.navState.postValue(navState)
    }

    fun navigateToScreen(screenName: String?) {
        // NavigateBackEvent is one shared object, so consumed is reset on every call to deliver it
        // again.
        val event: NavigationEvent = NavigationEvent.NavigateBackEvent.apply { consumed = false }
        // A null screenName skips the interstitial even when the purchase is missing.
        val nextEvent = if (!adCancelBuy && screenName != null) NavigationEvent.ShowInterstitialAdEvent(screenName, event) else event
        navState.postValue(nextEvent)
    }

    fun setHeaderInfo(headerTitle: String?, iconRes: Int) {
        // A null title becomes an empty string.
        headerState.postValue(HeaderEvent.SetHeaderInfoEvent(headerTitle.orEmpty(), iconRes))
    }

    @JvmField
    val headerState = MutableLiveData<HeaderEvent>()
    @JvmField
    val navState = MutableLiveData<NavigationEvent>()

    fun navigateHome() {
        navState.postValue(NavigationEvent.ClearedEvent)
    }

    var personalizedAds = false
    var adCancelBuy = false

    /** Whether the privacy policy has been accepted (read by the splash's next-screen choice). */
    var adsEnabled = false
    private val migrated = CompletableDeferred<Unit>()

    /** Reads the stored consent and purchase once the migration has run. */
    suspend fun loadStartState() {
        migrated.await()
        adsEnabled = mainRepository.observePrivacyPolicyApply().first()
        adCancelBuy = mainRepository.observeAdCancelBuy().first()
    }

    /** Consumes the current navigation event: ClearedEvent navigates nowhere. */
    fun clearState() {
        // The value is set directly rather than posted, so the change is visible at once; LiveData
        // requires this call on the main thread.
        navState.value = NavigationEvent.ClearedEvent
    }

    /** Hands the event an interstitial was wrapping on to the navigation. */
    fun sendNavState(event: NavigationEvent) {
        navState.value = event
    }

    override fun onError(error: Throwable) {
        headerState.postValue(HeaderEvent.HeaderErrorEvent(error.message))
    }
}
