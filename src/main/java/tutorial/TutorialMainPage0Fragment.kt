/*
 * Inflates the generated binding for the first tutorial page without attaching it to the
 * container; the fragment framework attaches it. The page has no logic beyond its layout.
 */
package tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import app.listeners.BaseBindingFragment
import find.my.phone.by.clapping.databinding.FragmentTutorialMainPage0Binding

/** First tutorial page: what the app does. */
class TutorialMainPage0Fragment : BaseBindingFragment<FragmentTutorialMainPage0Binding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTutorialMainPage0Binding.inflate(inflater, container, false)
}
