/*
 * A closed set of UI outcomes: ads, errors, a generated content list, two sound-playback variants
 * and inner-list navigation. Unlike the sibling event classes, these properties are exposed
 * through getters rather than @JvmField.
 */
package app.event

import content.ContentData

sealed class UiEvent {
    data class ShowAdsEvent(val contentData: ContentData) : UiEvent()
    data class ErrorEvent(val message: String?) : UiEvent()
    data class SuccessGenerateListEvent(val itemList: List<ContentData>) : UiEvent()
    data class PlaySoundEvent(
        val fileName: String
    ) : UiEvent()

    data class PlaySoundByDeviceEvent(
        val fileName: String
    ) : UiEvent()


    data class NavigateInnerListEvent(
        val firebaseCategoryName: String,
        val index: String
    ) : UiEvent()
}
