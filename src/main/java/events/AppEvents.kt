package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide one-off events (the tutorial was finished), for whoever listens at the time. */
object AppEvents {
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
}

object TutorialFinished
