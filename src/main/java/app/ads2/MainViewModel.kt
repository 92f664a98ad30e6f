package app.ads2

import androidx.lifecycle.MutableLiveData
import app.datastore.ThemePreferences
import app.event.HeaderEvent
import app.event.NavigationEvent
import app.sound.ScreenNameResolver
import kotlinx.coroutines.launch
import migration.MigrationData
import repository.ConsentRepository
import ui.BaseViewModel

class MainViewModel(
    val mainRepository: ConsentRepository,
    val themePreferences: ThemePreferences,
    val screenNameMapping: ScreenNameResolver,
    val migrationData: MigrationData
) : BaseViewModel() {

    init {
        initialize()
        // Migration runs first, because the personalized-ads flow is collected in the same
        // coroutine only after migrate returns.
        scope.launch {
            migrationData.migrate()
            mainRepository.observePersonalizedAds().collect {
                personalizedAds = it
            }
        }
        // This coroutine is separate, so adCancelBuy updates do not wait on the migration above.
        scope.launch {
            mainRepository.observeAdCancelBuy().collect {
                adCancelBuy = it
            }
        }
    }

    fun navigateToGame() {
        // Unless adCancelBuy is set, the target event is wrapped in SelectedEvent with a screen
        // name.
        val navEvent = if (adCancelBuy) NavigationEvent.Paused else NavigationEvent.SelectedEvent("Game", NavigationEvent.Paused)
        // postValue works from any thread; if several values are posted before the main thread
        // runs, only the last is delivered.
        _navState.postValue(navEvent)
    }

    fun navigateWithTitle(categoryKeys: String?, nameResId: String?) {
        val intent = if (adCancelBuy) NavigationEvent.SettingsToContentListScreenEvent(categoryKeys, nameResId)
        else NavigationEvent.SelectedEvent(screenNameMapping.getCategoryName(nameResId), NavigationEvent.SettingsToContentListScreenEvent(categoryKeys, nameResId))
        _navState.postValue(intent)
    }

    fun navigateWithAd(categoryKeys: String?, nameResId: String?) {
        val intent = if (adCancelBuy) NavigationEvent.GameToContentListScreenEvent(categoryKeys, nameResId)
        else NavigationEvent.SelectedEvent(screenNameMapping.getCategoryName(nameResId), NavigationEvent.GameToContentListScreenEvent(categoryKeys, nameResId))
        _navState.postValue(intent)
    }

    fun setNavState(navState: NavigationEvent) {
        _navState.postValue(navState)
    }

    fun navigateToScreen(screenName: String?) {
        // ShownEvent is one shared object, so consumed is reset on every call to deliver it again.
        val event: NavigationEvent = NavigationEvent.ShownEvent.apply { consumed = false }
        // A null screenName skips the SelectedEvent wrapper even while adCancelBuy is false.
        val nextEvent = if (!adCancelBuy && screenName != null) NavigationEvent.SelectedEvent(screenName, event) else event
        _navState.postValue(nextEvent)
    }

    fun showMessage(headerTitle: String?, listCount: Int) {
        _headerState.postValue(HeaderEvent.HeaderInfoEvent(headerTitle, listCount))
    }

    var _headerState = MutableLiveData<HeaderEvent>()
    var _navState = MutableLiveData<NavigationEvent>()

    fun navigateHome() {
        _navState.postValue(NavigationEvent.UnlockedEvent)
    }

    /**
     * Both flags stay false until the repository flows emit.
     */
    var personalizedAds = false
    var adCancelBuy = false

    override fun onError(error: Throwable) {
        _headerState.postValue(HeaderEvent.HeaderErrorEvent(error.message))
    }
}
