/*
 * Declares suspend operations that record content choices by key and status, add or remove chosen
 * music, and query a category's stored status.
 */
package repository

import content.ContentData

interface ContentItemRepository {
    suspend fun saveContentItem(key: String, status: Int)
    suspend fun addChosenDeviceMusic(item: ContentData)
    suspend fun addChosenMusic(item: ContentData)
    suspend fun onCheckFlashlightItem(item: ContentData)
    suspend fun removeChosenMusic(item: ContentData)
    suspend fun onCheckVibrationItem(item: ContentData)
    suspend fun getContentStatus(category: String): Int
    suspend fun isSoundSingle(): Boolean
}
