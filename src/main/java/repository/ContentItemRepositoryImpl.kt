/*
 * Stores per-key integer states and the set of chosen music keys in ContentDataStore, and reads
 * MainDataStore only when a stored state is 0. Each music change reads the current set once with
 * first(), edits a mutable copy, and writes the whole set back. State writes all go through
 * saveContentItem. Flashlight and vibration checks set the three tiers of their group to 2, then
 * record the chosen key and set it to 1.
 */
package repository

import app.datastore.ContentDataStore
import app.datastore.MainDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import content.ContentData

class ContentItemRepositoryImpl(
    private val contentDataStore: ContentDataStore,
    private val mainDataStore: MainDataStore
): ContentItemRepository {
    override suspend fun saveContentItem(key: String, status: Int) {
        contentDataStore.setContentState(key, status)
    }

    override suspend fun addChosenDeviceMusic(item: ContentData) {
        withContext(Dispatchers.IO) {
            val items = contentDataStore.chosenMusicFlow().first().toMutableSet()
            // The set is always replaced here, whatever it held, so the result holds only
            // chosenKey and contentKey.
            val updatedItems = refreshChosenSet(items, item)
            contentDataStore.setChosenMusic(updatedItems)
        }
    }

    override suspend fun addChosenMusic(item: ContentData) {
        withContext(Dispatchers.IO) {
            val items = contentDataStore.chosenMusicFlow().first().toMutableSet()
            // Example: with the set {A, x}, an item with chosenKey A and contentKey y gives {A, x,
            // y}. An item with chosenKey B instead sets A and x to 2 and gives {B, y}.
            val updatedItems = if(!items.contains(item.chosenKey)) {
                refreshChosenSet(items, item)
            } else {
                addToChosenSet(items, item)
            }

            contentDataStore.setChosenMusic(updatedItems)
        }
    }

    override suspend fun onCheckFlashlightItem(item: ContentData) {
        withContext(Dispatchers.IO) {
            // SHORT is always set to 2. MEDIUM and LONG are only overwritten when their mapped
            // status is not 0, so a 0 that stays 0 is kept. Because the resets run first, an item
            // key equal to one of these tiers ends as 1.
            saveContentItem("FLASHLIGHT_SHORT", 2)
            val mediumStatus = getContentStatus("FLASHLIGHT_MEDIUM")
            if(mediumStatus != 0) {
                saveContentItem("FLASHLIGHT_MEDIUM", 2)
            }
            val longStatus = getContentStatus("FLASHLIGHT_LONG")
            if(longStatus != 0) {
                saveContentItem("FLASHLIGHT_LONG", 2)
            }
            contentDataStore.setChosenFlashlight(item.contentKey)
            saveContentItem(item.contentKey, 1)
        }
    }

    override suspend fun removeChosenMusic(item: ContentData) {
        withContext(Dispatchers.IO) {
            val items = contentDataStore.chosenMusicFlow().first().toMutableSet()
            // Only contentKey is removed; chosenKey stays in the set.
            items.remove(item.contentKey)
            contentDataStore.setChosenMusic(items)
            saveContentItem(item.contentKey, 2)
        }
    }

    override suspend fun onCheckVibrationItem(item: ContentData) {
        withContext(Dispatchers.IO) {
            saveContentItem("VIBRATION_SHORT", 2)
            val mediumStatus = getContentStatus("VIBRATION_MEDIUM")
            if(mediumStatus != 0) {
                saveContentItem("VIBRATION_MEDIUM", 2)
            }
            val longStatus = getContentStatus("VIBRATION_LONG")
            if(longStatus != 0) {
                saveContentItem("VIBRATION_LONG", 2)
            }
            contentDataStore.setChosenVibration(item.contentKey)
            saveContentItem(item.contentKey, 1)
        }
    }

    override suspend fun getContentStatus(category: String): Int {
        val status = contentDataStore.contentStatusFlow(category).first()
        // Only a stored 0 can change here, through the ad-state mapping.
        return getChangeAdToEmptyState(status)
    }

    override suspend fun isSoundSingle(): Boolean {
        return withContext(Dispatchers.IO) {
            val items = contentDataStore.chosenMusicFlow().first()
            // A set from refreshChosenSet has size 2 unless chosenKey equals contentKey.
            items.size == 2
        }
    }

    private suspend fun refreshChosenSet(
        items: MutableSet<String>,
        item: ContentData
    ): MutableSet<String> {
        // Old keys get 2 before the new keys get 1, so a new key that was already in the set ends
        // as 1.
        items.forEach {
            saveContentItem(it, 2)
        }

        saveContentItem(item.chosenKey, 1)
        saveContentItem(item.contentKey, 1)
        // This clears and refills the caller's set instance rather than a new one.
        items.clear()
        items.add(item.chosenKey)
        items.add(item.contentKey)
        return items
    }

    private suspend fun addToChosenSet(
        items: MutableSet<String>,
        item: ContentData
    ): MutableSet<String> {
        // The status of chosenKey is left unchanged.
        items.add(item.contentKey)
        saveContentItem(item.contentKey, 1)
        return items
    }

    suspend fun getChangeAdToEmptyState(value: Int): Int {
        // Non-zero values pass through. A stored 0 becomes 2 when isAdCancelBuy emits true,
        // and stays 0 otherwise.
        return if(value != 0) value
        else {
            if(mainDataStore.isAdCancelBuy().first()) 2
            else {
                if(mainDataStore.isAdCancelBuy().first()) 0 else value
            }
        }
    }
}
