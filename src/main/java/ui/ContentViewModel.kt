/*
 * Turns a chosen content item into UI events that are published through one LiveData. onChooseItem
 * picks a handler by the item's content name. Most handlers first ask the repository for a status
 * number: 0 posts a show-ads event, and other values either change the repository's chosen items
 * or open an inner list. After a flashlight, vibration or removal change, getContentItem rebuilds
 * the item list and posts it. Both public entry points call cancelScope before launching on the
 * shared scope.
 */
package ui

import androidx.lifecycle.MutableLiveData
import app.event.UiEvent
import item.generator.ItemListProvider
import kotlinx.coroutines.launch
import content.ContentData
import repository.ContentItemRepository

class ContentViewModel(
    private val itemListGenerator: ItemListProvider,
    private val contentItemRepository: ContentItemRepository,
) : BaseViewModel() {
    /**
     * Values are set with postValue because the handlers run inside coroutines, not on the main
     * thread.
     */
    val uiState = MutableLiveData<UiEvent>()

    /**
     * Records the flashlight choice, then reloads the list for the same content name so the new
     * state shows.
     */
    private suspend fun onCheckFlashlightItem(contentData: ContentData) {
        contentItemRepository.onCheckFlashlightItem(contentData)
        getContentItem(contentData.contentName)
    }

    /**
     * Unlike the flashlight and vibration paths, this does not reload the list; it only asks the
     * UI to play listName as a file.
     */
    private suspend fun onCheckSoundItem(contentData: ContentData) {
        contentItemRepository.addChosenMusic(contentData)
        uiState.postValue(UiEvent.PlaySoundEvent(fileName = contentData.listName))
    }

    private suspend fun onCheckVibrationItem(contentData: ContentData) {
        contentItemRepository.onCheckVibrationItem(contentData)
        getContentItem(contentData.contentName)
    }

    /**
     * Names that match no branch do nothing. "MUSIC" and "PRANK_MUSIC" open an inner list instead
     * of toggling a sound.
     */
    fun onChooseItem(contentData: ContentData) {
        cancelScope()
        scope.launch {
            when (contentData.contentName) {
                "PRANK_MUSIC_MONSTER" -> handlePrankMusic(contentData)
                "VIBRATION" -> handleVibration(contentData)
                "PRANK_MUSIC_BURP" -> handlePrankMusic(contentData)
                "PRANK_MUSIC_MEOW" -> handlePrankMusic(contentData)
                "PRANK_MUSIC_WOOF" -> handlePrankMusic(contentData)
                "MUSIC_SOUND_ON_THE_DEVICE" -> handleMusicOnDevice(contentData)
                "FLASHLIGHT" -> handleFlashlight(contentData)
                "PRANK_MUSIC_SIREN" -> handlePrankMusic(contentData)
                "MUSIC_RINGTONE" -> handlePrankMusic(contentData)
                "MUSIC_8BIT" -> handlePrankMusic(contentData)
                "MUSIC" -> handleMusic(contentData)
                "PRANK_MUSIC_LAUGHING" -> handlePrankMusic(contentData)
                "MUSIC_BELLS" -> handlePrankMusic(contentData)
                "MUSIC_SPACE" -> handlePrankMusic(contentData)
                "MUSIC_DEFAULT" -> handlePrankMusic(contentData)
                "PRANK_MUSIC_SCREAM" -> handlePrankMusic(contentData)
                "PRANK_MUSIC" -> handleMusic(contentData)
                "PRANK_MUSIC_INDECENT" -> handlePrankMusic(contentData)
                else -> {}
            }
        }
    }

    private suspend fun handleFlashlight(contentData: ContentData) {
        // Only statuses 0 and 2 lead to an action; for example, status 1 leaves the flashlight
        // item unchanged and posts nothing.
        val countForCategory = contentItemRepository.getContentStatus(contentData.listName)
        when {
            countForCategory == 0 -> showAds(contentData)
            countForCategory == 2 -> onCheckFlashlightItem(contentData)
        }
    }

    private suspend fun handleVibration(contentData: ContentData) {
        val countForCategory = contentItemRepository.getContentStatus(contentData.listName)
        when {
            countForCategory == 0 -> showAds(contentData)
            countForCategory == 2 -> onCheckVibrationItem(contentData)
        }
    }

    private suspend fun handlePrankMusic(contentData: ContentData) {
        val countForCategory = contentItemRepository.getContentStatus(contentData.listName)
        when {
            countForCategory == 0 -> showAds(contentData)
            // Status 1 is treated as already chosen, so tapping the item again tries to deselect
            // it.
            countForCategory == 1 -> onUncheckSoundItem(contentData)
            countForCategory == 2 -> onCheckSoundItem(contentData)
        }
    }

    private suspend fun handleMusic(contentData: ContentData) {
        val countForCategory = contentItemRepository.getContentStatus(contentData.listName)
        when {
            // Every nonzero status navigates, with itemNameHeader passed as the index.
            countForCategory == 0 -> showAds(contentData)
            else -> uiState.postValue(
                UiEvent.NavigateInnerListEvent(
                    firebaseCategoryName = contentData.listName,
                    index = contentData.itemNameHeader,
                )
            )
        }
    }

    /**
     * Device music is never gated by a status or an ad; it is stored and played at once.
     */
    private suspend fun handleMusicOnDevice(contentData: ContentData) {
        contentItemRepository.addChosenDeviceMusic(contentData)
        uiState.postValue(UiEvent.PlaySoundByDeviceEvent(fileName = contentData.listName))
    }

    private fun showAds(contentData: ContentData) {
        uiState.postValue(UiEvent.ShowAdsEvent(contentData))
    }

    private suspend fun onUncheckSoundItem(contentData: ContentData) {
        // When isSoundSingle is true, the item is chosen and played again instead of removed, so
        // that sound stays selected.
        if (contentItemRepository.isSoundSingle()) {
            onCheckSoundItem(contentData)
        } else {
            removeItem(contentData)
        }
    }

    private suspend fun removeItem(contentData: ContentData) {
        contentItemRepository.removeChosenMusic(contentData)
        getContentItem(contentData.contentName)
    }

    fun getContentItem(contentName: String) {
        cancelScope()
        scope.launch {
            // The list comes from the generator for this content name, not from the repository.
            val itemList = itemListGenerator.getItemList(contentName)
            uiState.postValue(UiEvent.SuccessGenerateListEvent(itemList))
        }
    }

    public override fun onError(error: Throwable) {
        // The posted message can be null, because Throwable.message is nullable.
        uiState.postValue(UiEvent.ErrorEvent(error.message))
    }
}
