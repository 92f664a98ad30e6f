/*
 * Shows the first main tutorial page, a preferences screen whose three switches a timer flips to
 * demonstrate them. createBinding inflates the layout and builds a PreferencesBinding by hand.
 * onResume starts a CountDownTimer that advances the shared phase counter on each tick, and
 * onPause and onDestroyView stop it. The timer and phase are fields read by both the timer
 * callback and the lifecycle methods, so pausing resets the demo to its first step.
 */
package tutorial

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.BaseBindingFragment
import app.ui.binding.PreferencesBinding
import find.my.phone.by.clapping.R
import androidx.viewbinding.ViewBindings as ViewFinder

class TutorialMainPage1Fragment : BaseBindingFragment<PreferencesBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreferencesBinding {
        // The layout is inflated without attaching to container; createBinding returns it through
        // the binding's root.
        val view = inflater.inflate(R.layout.fragment_tutorial_main_page1, container, false)

        // Fails with the id of the first child view that the layout lacks
        fun findRequiredView(id: Int): View =
            ViewFinder.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to the widget type the binding expects, so a layout that uses a
        // different widget class fails here with ClassCastException.
        val flashlightButton = findRequiredView(R.id.button_flashlight) as ConstraintLayout
        val musicButton = findRequiredView(R.id.button_music) as ConstraintLayout
        val vibrationButton = findRequiredView(R.id.button_vibration) as ConstraintLayout

        val dividerFlashlight = findRequiredView(R.id.divider_flashlight)
        val dividerMusic = findRequiredView(R.id.divider_music)
        val dividerVibration = findRequiredView(R.id.divider_vibration)

        val iconFlashlight = findRequiredView(R.id.icon_flashlight) as ImageView
        val iconMusic = findRequiredView(R.id.icon_music) as ImageView
        val iconVibration = findRequiredView(R.id.icon_vibration) as ImageView

        // The inflated root must itself be a ConstraintLayout, since it is cast directly rather
        // than looked up by id.
        val rootLayout = view as ConstraintLayout

        val switchFlashlight = findRequiredView(R.id.switch_flashlight) as SwitchCompat
        val switchMusic = findRequiredView(R.id.switch_music) as SwitchCompat
        val switchVibration = findRequiredView(R.id.switch_vibration) as SwitchCompat

        val textDesc = findRequiredView(R.id.text_desc) as AppCompatTextView
        val textFlashlight = findRequiredView(R.id.text_flashlight) as AppCompatTextView
        val textMusic = findRequiredView(R.id.text_music) as AppCompatTextView
        val textTitle = findRequiredView(R.id.text_title) as AppCompatTextView
        val textVibration = findRequiredView(R.id.text_vibration) as AppCompatTextView

        // Arguments are positional and must follow PreferencesBinding's constructor order;
        // rootLayout fills both the first and the eleventh slot.
        return PreferencesBinding(
            rootLayout,
            flashlightButton,
            musicButton,
            vibrationButton,
            dividerFlashlight,
            dividerMusic,
            dividerVibration,
            iconFlashlight,
            iconMusic,
            iconVibration,
            rootLayout,
            switchFlashlight,
            switchMusic,
            switchVibration,
            textDesc,
            textFlashlight,
            textMusic,
            textTitle,
            textVibration,
        )
    }

    /**
     * Held so every lifecycle method can cancel the running timer; it is null before the first
     * resume and after the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onDestroyView() {
        // The timer is stopped and dropped before the base class handles view destruction, so no
        // later tick reaches this fragment's views.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        try {
            countDownTimer?.cancel()
            // Resetting phase to 0 and unchecking all three switches makes the next resume restart
            // the demo from the music step with everything off.
            phase = 0
            binding?.switchMusic?.isChecked = false
            binding?.switchFlashlight?.isChecked = false
            binding?.switchVibration?.isChecked = false
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancelling any previous timer first keeps a single timer running even if onResume runs
        // twice without a pause.
        countDownTimer?.cancel()
        // 60000 ms total with a 1500 ms interval gives about 40 ticks; with four phases per cycle
        // that is roughly ten cycles of about 6 seconds each, after which ticks stop.
        countDownTimer = object : CountDownTimer(60000, 1500) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Order per cycle: switchMusic on, switchFlashlight on, switchVibration on, then all off.
                    when (phase) {
                        0 -> {
                            phase = 1
                            binding?.switchMusic?.isChecked = true
                            // Pressed is set and cleared within the same tick, so the button never
                            // stays pressed between ticks.
                            binding?.buttonMusic?.isPressed = true
                            binding?.buttonMusic?.isPressed = false
                        }
                        1 -> {
                            phase = 2
                            binding?.switchFlashlight?.isChecked = true
                            binding?.buttonFlashlight?.isPressed = true
                            binding?.buttonFlashlight?.isPressed = false
                        }
                        2 -> {
                            phase = 3
                            binding?.switchVibration?.isChecked = true
                            binding?.buttonVibration?.isPressed = true
                            binding?.buttonVibration?.isPressed = false
                        }
                        3 -> {
                            // Phase 3 wraps back to 0, so the counter runs 0, 1, 2, 3 and then 0
                            // again.
                            phase = 0
                            binding?.switchMusic?.isChecked = false
                            binding?.switchFlashlight?.isChecked = false
                            binding?.switchVibration?.isChecked = false
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    // After the first such exception, no further ticks run, and the switches keep
                    // whatever state they had reached.
                    countDownTimer?.cancel()
                }
            }

            // When the 60 seconds run out, the switches stay in the phase last reached until the
            // next pause or resume.
            override fun onFinish() {
                // noop
            }
        }.start()
    }

    /**
     * Holds the next step to run, from 0 to 3; onTick advances it and onPause resets it.
     */
    private var phase = 0
}
