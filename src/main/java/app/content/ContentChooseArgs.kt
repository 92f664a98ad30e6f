package app.content

/** The content chooser's navigation arguments: the list to show and its header text. */
data class ContentChooseArgs(val contentName: String, val itemNameHeader: String) {
    /** The header text names the screen for analytics. */
    val screenKey: String get() = itemNameHeader
}
