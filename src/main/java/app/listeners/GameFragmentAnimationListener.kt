/*
 * Animation listener that hides the game fragment's hand icon when the animation ends and ignores
 * start and repeat.
 */
package app.listeners

import android.view.animation.Animation
import find.my.phone.by.clapping.view.GameFragment

class GameFragmentAnimationListener(private val gameFragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        gameFragment.hideHandIcon()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
