/*
 * Declares a suspending lookup of the content items for a category string.
 */
package item.generator

import content.ContentData

interface ItemListProvider {
    suspend fun getItemList(category: String): List<ContentData>
}
