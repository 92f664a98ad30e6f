/*
 * Chains a second animation after the one it listens to. Once that animation ends, it shows
 * iconLeft and starts the tutor_hand animation on it. Start and repeat events are ignored.
 */
package tutorial

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import find.my.phone.by.clapping.R

class TutorialHandAnimationListener(
    private val fragment: SenseFragmentLogic
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Null-safe calls make the show and start steps no-ops once the binding is gone.
        fragment.binding?.iconLeft?.visibility = View.VISIBLE
        val handAnimation = AnimationUtils.loadAnimation(
            fragment.requireContext(),
            R.anim.tutor_hand
        )
        fragment.binding?.iconLeft?.startAnimation(handAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
