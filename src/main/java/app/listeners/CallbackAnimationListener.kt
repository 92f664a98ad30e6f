/*
 * Animation listener that ignores start and repeat and runs the given function each time an
 * animation ends.
 */
package app.listeners

import android.view.animation.Animation

class CallbackAnimationListener(
    private val onEnd: () -> Unit,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd.invoke()
    }

    override fun onAnimationStart(animation: Animation?) {}
}
