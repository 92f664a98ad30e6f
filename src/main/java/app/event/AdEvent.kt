package app.event

import content.ContentData

sealed class AdEvent {
    data class ShowRewardedAdEvent(@JvmField val contentData: ContentData) :
        AdEvent()

    /**
     * Singleton, so every clearing is the same, equal instance.
     */
    object ClearedEvent : AdEvent()
}
