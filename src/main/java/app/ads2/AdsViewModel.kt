package app.ads2

import androidx.lifecycle.MutableLiveData
import app.datastore.SessionManager
import app.event.AdEvent
import content.ContentData
import find.my.phone.by.clapping.view.ThemesFragment
import find.my.phone.by.clapping.viewmodel.appstates.SharedFlowState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import repository.SettingsRepository
import repository.ContentItemRepository
import repository.MainRepository
import ui.BaseViewModel

/**
 * Rewarded-ad requests (uiEvents, shown by the activity), the personalised-ads consent the ad
 * controller follows (adsAvailable) and what a reward unlocked (sharedFlow).
 */
class AdsViewModel(
    val mainRepository: MainRepository,
    private val contentRepository: ContentItemRepository,
    sessionManager: SessionManager,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {
    val uiEvents = MutableLiveData<AdEvent>()
    val adsAvailable: Flow<Boolean> = mainRepository.observePersonalizedAds()
    val sharedFlow = MutableSharedFlow<SharedFlowState>(extraBufferCapacity = 4)

    /** Asks the activity to show a rewarded ad that unlocks [contentData]. */
    fun showRewardedAd(contentData: ContentData) {
        uiEvents.value = AdEvent.ShowRewardedAdEvent(contentData)
    }

    /** The rewarded ad paid out: unlock the content (status 2), then tell the screens. */
    fun onRewardEarned(contentData: ContentData) {
        scope.launch {
            sharedFlow.emit(SharedFlowState.RewardEarned)
            contentRepository.saveContentItem(contentData.contentKey, 2)
            // the themes' ad unlocks all of them (as unlockThemesReward does), the settings' vibration
            // and flashlight ads their switches (stored before Ready, so the screens read it)
            when (contentData.contentKey) {
                ThemesFragment.THEME_KEY -> settingsRepository.setIsThemeAdsShowed(true)
                "VIBRATION" -> settingsRepository.setIsVibrationAdsShowed(true)
                "FLASHLIGHT" -> settingsRepository.setIsFlashlightAdsShowed(true)
            }
            sharedFlow.emit(SharedFlowState.Ready)
        }
    }

    override fun onError(error: Throwable) {
    }

    companion object {
        /** unlockThemesReward's body, entered through UnlockThemesContinuation: the rewarded ad unlocks the themes. */
        fun unlockThemesReward(viewModel: AdsViewModel, continuation: Continuation<Any?>): Any? {
            viewModel.scope.launch { viewModel.settingsRepository.setIsThemeAdsShowed(true) }
            return Unit
        }
    }
}
