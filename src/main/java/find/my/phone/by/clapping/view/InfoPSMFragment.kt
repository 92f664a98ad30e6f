/*
 * Shows a tutorial screen with repeating animations. createBinding looks up every view by hand and
 * throws if any is missing. onViewCreated clears the header through the shared state view model,
 * starts animations on both faces, phone1 and the melody image, and hands the next button to a
 * ClickHandler. Each animation factory loads a fresh Animation and registers a
 * CallbackAnimationListener. That listener's callback starts a new instance from the same factory,
 * so an animation keeps repeating for as long as the callback fires and the binding is there.
 */
package find.my.phone.by.clapping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import find.my.phone.by.clapping.R
import app.listeners.BaseBindingFragment
import app.listeners.CallbackAnimationListener
import databinding.TutorialSafeBinding
import app.event.HeaderEvent
import ads.ClickHandler

class InfoPSMFragment : BaseBindingFragment<TutorialSafeBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TutorialSafeBinding {
        val view = inflater.inflate(R.layout.fragment_tutorial_safe, container, false)
        // Binds the layout's views; the first missing one ends the lookup with its id
        val missingId = run {
            val btnNext = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_next)
                ?: return@run R.id.btn_next
            val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
                ?: return@run R.id.divider1
            val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
                ?: return@run R.id.divider2
            val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider3)
                ?: return@run R.id.divider3
            val imageViewFace1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_face1)
                ?: return@run R.id.image_view_face1
            val imageViewFace2 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_face2)
                ?: return@run R.id.image_view_face2
            val melody = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view_melody)
                ?: return@run R.id.image_view_melody
            val phone1 = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view_phone1)
                ?: return@run R.id.image_view_phone1
            val phone2 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_view_phone2)
                ?: return@run R.id.image_view_phone2
            // Throws ClassCastException if the root of fragment_tutorial_safe is not a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            val textDesc1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_desc1)
                ?: return@run R.id.text_desc1
            val textDesc2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_desc2)
                ?: return@run R.id.text_desc2
            // This returns from createBinding, so the throw below is reached only when the run
            // block produced a missing id. root fills two slots of TutorialSafeBinding.
            return TutorialSafeBinding(
                root, btnNext, divider1, divider2, divider3, imageViewFace1, imageViewFace2,
                melody, phone1, phone2, root, textDesc1, textDesc2
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue hands the event to observers on the main thread later, not during this call.
        stateViewModel.headerState.postValue(HeaderEvent.ClearHeaderEvent)

        // Every call to a factory builds its own Animation, so the two faces run separate
        // instances.
        binding?.imageViewFace1?.startAnimation(faceAnimation())
        binding?.imageViewFace2?.startAnimation(faceAnimation())
        binding?.phone1?.startAnimation(phoneAnimation())
        binding?.melody?.startAnimation(melodyAnimation())

        binding?.btnNext?.setOnClickListener(ClickHandler(this))
    }

    fun faceAnimation(): Animation {
        // Loads tutor_safe_melody, the same resource melodyAnimation uses. Its callback restarts
        // both face views, each with a new instance.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_melody)
        animation.setAnimationListener(CallbackAnimationListener {
            binding?.imageViewFace1?.startAnimation(faceAnimation())
            binding?.imageViewFace2?.startAnimation(faceAnimation())
        })
        return animation
    }

    fun phoneAnimation(): Animation {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_phone)
        // The callback reads binding at the moment it fires, so nothing restarts if binding is
        // null by then.
        animation.setAnimationListener(CallbackAnimationListener { binding?.phone1?.startAnimation(phoneAnimation()) })
        return animation
    }

    fun melodyAnimation(): Animation {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_safe_melody)
        animation.setAnimationListener(CallbackAnimationListener { binding?.melody?.startAnimation(melodyAnimation()) })
        return animation
    }
}
