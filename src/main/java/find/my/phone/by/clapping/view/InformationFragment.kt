/*
 * Shows a frameless information dialog themed from saved preferences. Its one text view is bound
 * by hand and set to the low volume message, and a ClickHandler is attached to the binding's icon
 * view.
 */
package find.my.phone.by.clapping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import find.my.phone.by.clapping.R
import app.ui.binding.LoadingBinding
import ads.ClickHandler

class InformationFragment : DialogFragment() {

    companion object {
        private const val DEFAULT_INT = 0
    }

    var binding: LoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are named after app_name and opened with mode 0 (MODE_PRIVATE); Theme0 is
        // the fallback when THEME_PREFERENCES is unset.
        val sharedPreferences = requireContext()
            .getSharedPreferences(requireContext().getString(R.string.app_name), DEFAULT_INT)
        setStyle(
            STYLE_NO_FRAME,
            sharedPreferences.getInt("THEME_PREFERENCES", R.style.Theme0)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_information, container, false)
        // The cast throws ClassCastException if the layout root is another type. The same root is
        // passed twice to LoadingBinding.
        val root = view as ConstraintLayout
        val textInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_info)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_info)
            )
        binding = LoadingBinding(root, root, textInfo)
        return root
    }

    override fun onDestroyView() {
        // Cleared so that no destroyed views are held; binding?. calls do nothing while it is
        // null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First colours the window behind the dialog, then fills the text view with msg_low_volume
        // through the binding's progress property.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
        (binding?.progress as AppCompatTextView?)?.text = getString(R.string.msg_low_volume)
        binding?.icon?.setOnClickListener(ClickHandler(this))
    }
}
