package ui

import androidx.lifecycle.MutableLiveData
import app.datastore.AppPrefs
import app.datastore.SessionManager
import app.event.ServiceEvent
import app.event.SettingsState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.AppPreferences
import repository.ConsentRepository

class SettingsViewModel(
    internal val repository: AppPreferences,
    private val mainRepository: ConsentRepository,
    private val servicePreferences: AppPrefs,
    private val analyticaDataStore: SessionManager,
) : BaseViewModel() {

    /**
     * This initial job only gives the first cancel in getSettingsState something to act on; each
     * read replaces it.
     */
    private var job: Job = SupervisorJob()
    /**
     * The Main dispatcher keeps settingsState.value writes on the main thread, which LiveData
     * requires. SupervisorJob keeps one failed child from cancelling the others.
     */
    private val settingsScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + ErrorHandler(this))
    val settingsState = MutableLiveData<SettingsState>()
    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until every current collector takes it.
     */
    private val eventChannel = MutableSharedFlow<ServiceEvent>()
    val serviceEvents = eventChannel.asSharedFlow()

    private var clapAllowed = true

    /** Cleared when the main screen shows the sensitivity hand hint again. */
    @JvmField
    var handHintShown = false

    /**
     * True only when speaker, ads and screen are all on. The last two are not read when the
     * speaker is off.
     */
    suspend fun getIsUpdateService(): Boolean {
        if (!repository.isServiceStart()) return false
        return repository.isShownAcceptMicrophone() && servicePreferences.isScreenActive()
    }

    /**
     * Runs after the property initializers above, since Kotlin initializes in source order. Moved
     * earlier, the launch would find job and settingsScope still unset.
     */
    init{refreshState()}


    override fun onError(error: Throwable) {
    }

    inner class ErrorHandler(private val viewModel: SettingsViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    override fun onCleared() {
        job.cancel()
        scope.coroutineContext.cancelChildren()
        cancel()
    }

    // Reads every setting and publishes them as one state; the previous read is cancelled first
    fun refreshState() {
        job.cancel()
        job = settingsScope.launch {
            settingsState.value =
                SettingsState(
                    isFirstServiceStart = repository.isFirstServiceStart(),
                    isServiceStart = repository.isServiceStart(),
                    isVibrationOpen = repository.isVibrationOpen(),
                    isFlashlightOpen = repository.isFlashlightOpen(),
                    isPsmOpen = repository.isPSMOpen(),
                    isVibrationUnlocked = repository.isVibrationAdsShowed(),
                    isFlashlightUnlocked = repository.isFlashlightAdsShowed(),
                    isThemeUnlocked = repository.isThemeAdsShowed(),
                    showAcceptMicrophone = repository.isShownAcceptMicrophone(),
                    isRequestCameraPermission = repository.isRequestCameraPermission(),
                    shownAcceptCamera = repository.isShownAcceptCamera(),
                    isVibrationAnimationOnSelected = repository.isShowVibrationAnimation(),
                    isFlashlightAnimationOnSelected = repository.isShowFlashlightAnimation(),
                    vibrationTitle = repository.getVibrationString(),
                    flashlightTitle = repository.getFlashlightString(),
                    checkFlashlightAccess = repository.isFlashlightOpen(),
                    countRewardWatched = repository.getCountRewardWatched(),
                    isBlock24HourAds = repository.isBlock24HourAds(),
                    isPurchased = mainRepository.observeAdCancelBuy().first(),
                    isDoubleClapping = repository.isDoubleClapping(),
                    sensitiveCount = repository.observeSensitivityLevel().first(),
                    // The stored value is only consulted while clapping is allowed
                    showHandAnimation = if (!clapAllowed) false else repository.isShowHandAnimation(),
                )
            // Runs after the state is published: the main screen starts listening by itself only once.
            repository.setIsFirstStartService(false)
        }
    }

    /** Settings and purchases may have changed elsewhere (a reward, a purchase): read them again. */
    fun handleFlowEvent() = refreshState()

    /** One more rewarded ad watched (the sale dialog counts to two). */
    fun onRewardEarned() {
        scope.launch { setCountRewardWatched((settingsState.value?.countRewardWatched ?: 0) + 1) }
    }

    suspend fun setVibrationAnimation(vibrationAnimation: Boolean) {
        repository.setShowVibrationAnimation(vibrationAnimation)
        settingsState.value = settingsState.value?.copy(isVibrationAnimationOnSelected = vibrationAnimation)
    }

    /** The sensitivity was changed: a running detector restarts with it. */
    suspend fun onUpdateServiceSense() {
        if (repository.isServiceStart()) eventChannel.emit(ServiceEvent.UpdateSensEvent)
    }

    fun onStart() = servicePreferences.setAppActive(true)

    fun onStop() = servicePreferences.setAppActive(false)

    /** Listening that was on when the app was left is started again. */
    fun performCheckServiceStart() {
        scope.launch { if (getIsUpdateService()) eventChannel.emit(ServiceEvent.StartServiceEvent) }
    }

    /** The microphone was granted: listening starts. */
    fun onMicrophoneAccepted() = setSearching(true)

    fun setAcceptMicrophone(value: Boolean) {
        scope.launch { repository.setShownAcceptMicrophone(value); refreshState() }
    }

    fun setMicrophoneShown(value: Boolean) {
        scope.launch { repository.setShownAcceptMicrophone(value) }
    }

    fun setAcceptStorage(value: Boolean) {
        scope.launch { repository.setShownAcceptStorage(value) }
    }

    fun setAcceptCamera(value: Boolean) {
        scope.launch { repository.setIsRequestCameraPermission(value); refreshState() }
    }

    fun setCameraShown(value: Boolean) {
        scope.launch { setShownAcceptCamera(value) }
    }

    fun setFirstStartService() {
        scope.launch {
            eventChannel.emit(ServiceEvent.FirstStartEvent)
        }
    }

    fun setFlashlight(isMuted: Boolean) {
        scope.launch {
            repository.setIsFlashlightOpen(isMuted)
            // If no state has been loaded yet, copy is skipped and the state stays null, but the
            // preference is still saved.
            settingsState.value =
                settingsState.value?.copy(
                    isFlashlightOpen = isMuted, checkFlashlightAccess = isMuted,
                )
        }
    }

    fun setSearching(isFlashEnabled: Boolean) {
        scope.launch {
            repository.setIsServiceStart(isFlashEnabled)
            // The state update below waits until collectors have received this event.
            eventChannel.emit(if (isFlashEnabled) ServiceEvent.StartServiceEvent else ServiceEvent.StopServiceEvent)
            settingsState.value =
                settingsState.value?.copy(
                    isStartService = isFlashEnabled,
                )
        }
    }

}
