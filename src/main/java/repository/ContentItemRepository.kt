package repository

import content.ContentData

/**
 * Every operation suspends, so callers must invoke these from a coroutine.
 */
interface ContentItemRepository {
    suspend fun saveContentItem(category: String, type: Int)
    suspend fun renderContentItem(item: ContentData)
    suspend fun renderChooseNewCategory(item: ContentData)
    suspend fun renderChooseOldCategory(item: ContentData)
    suspend fun renderPreview(item: ContentData)
    suspend fun renderSelected(item: ContentData)
    suspend fun countItemsForCategory(category: String): Int
    suspend fun hasItems(): Boolean
}
