/*
 * Inflates the sensitivity page by hand and packs its views into a SliderBinding. onViewCreated
 * then wires three things to this fragment: the seek bar listener, the settings-state observer and
 * the hand hint animation. The listener and the observer receive the fragment itself, so they
 * reach the listening flag, the binding and the activity through it.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import ads.ActionDispatcher
import app.ads.ServiceActionStarter
import app.listeners.BaseBindingFragment
import app.ui.binding.SliderBinding
import find.my.phone.by.clapping.R
import ui.SettingsViewModel

/**
 * Last tutorial page: the sensitivity seek bar with its hand hint. The settings state reaches it
 * through ActionDispatcher (kind 13): the stored sensitivity and whether listening is on.
 */
class SenseFragmentLogic : BaseBindingFragment<SliderBinding>() {

    /**
     * activityViewModels returns a Lazy. The .value read in onViewCreated resolves a view model
     * shared with the hosting activity and built with viewModelFactory.
     */
    val settingsViewModel = activityViewModels<SettingsViewModel> { viewModelFactory }

    /** Listening is on (state.b): a new sensitivity restarts the detector. */
    @JvmField
    var listening = false

    /**
     * Is null when the fragment is detached or its activity does not implement
     * ServiceActionStarter, so callers must handle null.
     */
    val preferenceStore: ServiceActionStarter? get() = activity as? ServiceActionStarter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SliderBinding {
        val view = inflater.inflate(R.layout.fragment_sense, container, false)
        // Looks only among the children of the inflated view. A missing id throws with the id's
        // resource name, so a layout that lacks a required view fails during inflation.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val root = view as ConstraintLayout
        val box = find<ConstraintLayout>(R.id.sense_container)
        val iconLeft = find<ImageView>(R.id.icon_left)
        val iconRight = find<ImageView>(R.id.icon_right)
        val text = find<AppCompatTextView>(R.id.text_sense)
        // Some views fill several binding slots: box fills four, iconRight two and text five.
        // Those binding fields therefore all point to the same view object.
        return SliderBinding(
            root, box, iconLeft, iconRight, iconRight, box, box, box,
            find<SeekBar>(R.id.seek_bar), find<Space>(R.id.sense_space), text, text, text, text, text
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.seekBar?.setOnSeekBarChangeListener(TutorialSeekBarListener(this))
        // Tied to viewLifecycleOwner, the observer stops receiving settings states once the page's
        // view is destroyed.
        settingsViewModel.value.settingsState.observe(viewLifecycleOwner, ActionDispatcher(this))
        val hand = AnimationUtils.loadAnimation(requireContext(), R.anim.tutor_hand)
        hand.setAnimationListener(TutorialHandAnimationListener(this))
        // The hint starts on the left icon; its animation listener also receives this fragment.
        binding?.iconLeft?.startAnimation(hand)
    }
}
