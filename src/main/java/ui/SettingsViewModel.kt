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
import repository.SettingsRepository
import repository.MainRepository

class SettingsViewModel(
    val settingsRepository: SettingsRepository,
    private val mainRepository: MainRepository,
    private val servicePreferences: AppPrefs,
    private val sessionManager: SessionManager,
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
        if (!settingsRepository.isServiceStart()) return false
        return settingsRepository.isPSMOpen() && servicePreferences.isScreenActive()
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
                    isFirstStartService = settingsRepository.isFirstStartService(),
                    isStartService = settingsRepository.isServiceStart(),
                    isVibrationOpen = settingsRepository.isVibrationOpen(),
                    isFlashlightOpen = settingsRepository.isFlashlightOpen(),
                    isPsmOpen = settingsRepository.isPSMOpen(),
                    isRatingShown = settingsRepository.isVibrationAdsShowed(),
                    isFlashEnabled = settingsRepository.isFlashlightAdsShowed(),
                    isPremiumActive = settingsRepository.isThemeAdsShowed(),
                    isShownAcceptMicrophone = settingsRepository.isShownAcceptMicrophone(),
                    isShownAcceptCamera = settingsRepository.isShownAcceptCamera(),
                    isShownAcceptStorage = settingsRepository.isShownAcceptStorage(),
                    isShowVibrationAnimation = settingsRepository.isShowVibrationAnimation(),
                    isShowFlashlightAnimation = settingsRepository.isShowFlashlightAnimation(),
                    vibrationMode = settingsRepository.getVibrationString(),
                    flashlightMode = settingsRepository.getFlashlightString(),
                    isRequestCameraPermission = settingsRepository.isRequestCameraPermission(),
                    sensitivityLevel = settingsRepository.getCountRewardWatched(),
                    isFirstlyStarted = settingsRepository.isBlock24HourAds(),
                    isCancelledBuy = mainRepository.observeAdCancelBuy().first(),
                    isDoubleClapping = settingsRepository.isDoubleClapping(),
                    sensitiveCount = settingsRepository.observeSensitivityLevel().first() ?: 0,
                    // The stored value is only consulted while clapping is allowed
                    isShowHandAnimation = if (!clapAllowed) false else settingsRepository.isShowHandAnimation(),
                )
            // Runs after the state is published, so isDoubleClapping keeps the value read before this
            // reset to false.
            settingsRepository.setIsFirstStartService(false)
        }
    }

    /** Settings and purchases may have changed elsewhere (a reward, a purchase): read them again. */
    fun handleFlowEvent() = refreshState()

    /** A rewarded ad paid out: what it unlocked shows. */
    fun onRewardEarned() = refreshState()

    /** One more rewarded ad of the sale offer watched (it counts to two). */
    fun addRewardWatched() {
        // only counted here: the reward (setCountRewardWatched) comes at two, from the sale dialog
        scope.launch {
            val count = (settingsState.value?.sensitivityLevel ?: 0) + 1
            settingsRepository.setCountRewardWatched(count)
            settingsState.value = settingsState.value?.copy(sensitivityLevel = count)
        }
    }

    suspend fun setVibrationAnimation(vibrationAnimation: Boolean) {
        settingsRepository.setShowVibrationAnimation(vibrationAnimation)
        settingsState.value = settingsState.value?.copy(isShowVibrationAnimation = vibrationAnimation)
    }

    /** The sensitivity was changed: a running detector restarts with it. */
    suspend fun onUpdateServiceSense() {
        if (settingsRepository.isServiceStart()) eventChannel.emit(ServiceEvent.UpdateSensEvent)
    }

    fun onStart() = servicePreferences.setAppActive(true)

    fun onStop() = servicePreferences.setAppActive(false)

    /** Listening that was on when the app was left is started again. */
    fun performCheckServiceStart() {
        scope.launch { if (settingsRepository.isServiceStart()) eventChannel.emit(ServiceEvent.StartServiceEvent) }
    }

    /** The microphone was granted: listening starts. */
    fun onMicrophoneAccepted() = setSearching(true)

    /** The microphone permission has been asked for (granted or not). */
    fun setAcceptMicrophone(value: Boolean) {
        scope.launch {
            settingsRepository.setShownAcceptMicrophone(value)
            settingsState.value = settingsState.value?.copy(isShownAcceptMicrophone = value)
        }
    }

    fun setMicrophoneShown(value: Boolean) = setAcceptMicrophone(value)

    fun setAcceptStorage(value: Boolean) {
        scope.launch { settingsRepository.setShownAcceptStorage(value) }
    }

    /** The camera permission has been asked for (granted or not): nothing left to ask. */
    fun setAcceptCamera(value: Boolean) {
        scope.launch {
            settingsRepository.setIsRequestCameraPermission(false)
            setShownAcceptCamera(value)
            settingsState.value = settingsState.value?.copy(isRequestCameraPermission = false)
        }
    }

    fun setCameraShown(value: Boolean) = setAcceptCamera(value)

    fun setFirstStartService() {
        scope.launch {
            eventChannel.emit(ServiceEvent.FirstStartEvent)
        }
    }

    fun setFlashlight(isFlashlightOpen: Boolean) {
        scope.launch {
            settingsRepository.setIsFlashlightOpen(isFlashlightOpen)
            // If no state has been loaded yet, copy is skipped and the state stays null, but the
            // preference is still saved.
            settingsState.value =
                settingsState.value?.copy(
                    isFlashlightOpen = isFlashlightOpen,
                )
        }
    }

    fun setSearching(searching: Boolean) {
        scope.launch {
            settingsRepository.setIsServiceStart(searching)
            // The state update below waits until collectors have received this event.
            eventChannel.emit(if (searching) ServiceEvent.StartServiceEvent else ServiceEvent.StopServiceEvent)
            settingsState.value =
                settingsState.value?.copy(
                    isStartService = searching,
                )
        }
    }

}
