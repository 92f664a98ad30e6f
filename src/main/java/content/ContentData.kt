package content

/**
 * One entry of a content list: its icon, name, status icon, its own key (listName) and the key of
 * the list it belongs to (contentName).
 */
data class ContentData(
    val icon: Int?,
    val itemNameHeader: String,
    val statusIcon: Int?,
    val listName: String,
    val contentName: String,
    val type: Int = 0,
) {
    val contentKey: String get() = listName
    val chosenKey: String get() = contentName
    val contentId: String get() = listName
}
