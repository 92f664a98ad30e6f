package content

/** A content list row's click target: [onContentClick] gets the row's item. */
class ContentController(@JvmField val onContentClick: (ContentData) -> Unit) {
    object Constants {
        const val TYPE = 0
    }
}
