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
import repository.MainRepository

class SettingsViewModel(
    val settingsRepository: AppPreferences,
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
        if (!settingsRepository.isSpeakerOn()) return false
        return settingsRepository.isAdsEnabled() && servicePreferences.isScreenActive()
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
                    isMuted = settingsRepository.isMuted(),
                    isStartService = settingsRepository.isSpeakerOn(),
                    isSoundEnabled = settingsRepository.isSoundEnabled(),
                    isTutorialShown = settingsRepository.isTutorialShown(),
                    isAdsEnabled = settingsRepository.isAdsEnabled(),
                    isRatingShown = settingsRepository.isRatingShown(),
                    isFlashEnabled = settingsRepository.isFlashEnabled(),
                    isPremiumActive = settingsRepository.isPremiumActive(),
                    isOnboarded = settingsRepository.isOnboarded(),
                    isNotifyActive = settingsRepository.isNotificationEnabled(),
                    isLocked = settingsRepository.isLocked(),
                    isTrackingAllowed = settingsRepository.isTrackingAllowed(),
                    isDarkTheme = settingsRepository.isDarkTheme(),
                    deviceId = settingsRepository.getDeviceId(),
                    userName = settingsRepository.getUserName(),
                    isLocationAllowed = settingsRepository.isLocationAllowed(),
                    sensitivityLevel = settingsRepository.getSensitivityLevel(),
                    isFirstlyStarted = settingsRepository.isFirstLaunch(),
                    isCancelledBuy = mainRepository.observeAdCancelBuy().first(),
                    vibrationType = settingsRepository.isVibrationEnabled(),
                    tempSensitivityLevel = settingsRepository.observeSensitivityLevel().first() ?: 0,
                    // The stored value is only consulted while clapping is allowed
                    isClapEnabled = if (!clapAllowed) false else settingsRepository.isClapEnabled(),
                )
            // Runs after the state is published, so vibrationType keeps the value read before this
            // reset to false.
            settingsRepository.setVibrationEnabled(false)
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
            settingsRepository.setSensitivityLevel(count)
            settingsState.value = settingsState.value?.copy(sensitivityLevel = count)
        }
    }

    suspend fun setVibrationAnimation(vibrationAnimation: Boolean) {
        settingsRepository.setPremiumActive(vibrationAnimation)
        settingsState.value = settingsState.value?.copy(isTrackingAllowed = vibrationAnimation)
    }

    /** The sensitivity was changed: a running detector restarts with it. */
    suspend fun onUpdateServiceSense() {
        if (settingsRepository.isSpeakerOn()) eventChannel.emit(ServiceEvent.UpdateSensEvent)
    }

    fun onStart() = servicePreferences.setAppActive(true)

    fun onStop() = servicePreferences.setAppActive(false)

    /** Listening that was on when the app was left is started again. */
    fun performCheckServiceStart() {
        scope.launch { if (settingsRepository.isSpeakerOn()) eventChannel.emit(ServiceEvent.StartServiceEvent) }
    }

    /** The microphone was granted: listening starts. */
    fun onMicrophoneAccepted() = setSearching(true)

    /** The microphone permission has been asked for (granted or not). */
    fun setAcceptMicrophone(value: Boolean) {
        scope.launch {
            settingsRepository.setFirstLaunch(value)
            settingsState.value = settingsState.value?.copy(isOnboarded = value)
        }
    }

    fun setMicrophoneShown(value: Boolean) = setAcceptMicrophone(value)

    fun setAcceptStorage(value: Boolean) {
        scope.launch { settingsRepository.setNotificationEnabled(value) }
    }

    /** The camera permission has been asked for (granted or not): nothing left to ask. */
    fun setAcceptCamera(value: Boolean) {
        scope.launch {
            settingsRepository.setRatingShown(false)
            setShownAcceptCamera(value)
            settingsState.value = settingsState.value?.copy(isLocationAllowed = false)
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
            settingsRepository.setMuted(isFlashlightOpen)
            // If no state has been loaded yet, copy is skipped and the state stays null, but the
            // preference is still saved.
            settingsState.value =
                settingsState.value?.copy(
                    isTutorialShown = isFlashlightOpen,
                )
        }
    }

    fun setSearching(searching: Boolean) {
        scope.launch {
            settingsRepository.setDarkTheme(searching)
            // The state update below waits until collectors have received this event.
            eventChannel.emit(if (searching) ServiceEvent.StartServiceEvent else ServiceEvent.StopServiceEvent)
            settingsState.value =
                settingsState.value?.copy(
                    isStartService = searching,
                )
        }
    }

}
