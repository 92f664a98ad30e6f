package app.event

import content.ContentData

sealed class UiEvent {
    data class ShowAds(val contentData: ContentData) : UiEvent()
    /**
     * Message may be null; handlers need a fallback.
     */
    data class Error(val message: String?) : UiEvent()
    data class SuccessGenerateList(val itemList: List<ContentData>) : UiEvent()
    data class PlaySound(
        val soundName: String
    ) : UiEvent()

    /**
     * Same shape as PlaySound; only the type differs.
     */
    data class PlaySoundByDevice(
        val soundName: String
    ) : UiEvent()


    data class NavigateInnerList(
        val listName: String,
        val itemNameHeader: String
    ) : UiEvent()
}
