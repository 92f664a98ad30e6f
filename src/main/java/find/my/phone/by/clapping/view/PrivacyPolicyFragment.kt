/*
 * Inflates the policy layout into a FormBinding by looking up each required child view, then sets
 * up the screen once the view exists. The "isFirst" argument decides which controls are shown.
 * onViewCreated then observes the view model's state through ActionDispatcher and starts loading
 * the stored privacy state on the view model's scope. It also wires the buttons and checkboxes to
 * listener objects that receive this fragment, and collects the view model's message flow with
 * PrivacyPolicyTextObserver. setScrollBias and every listener reach views through the nullable
 * binding, so they act only while a binding is present.
 */
package find.my.phone.by.clapping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FormBinding
import ads.ActionDispatcher
import find.my.phone.by.clapping.R
import kotlinx.coroutines.launch
import app.listeners.AdCounterClickListener
import app.listeners.BaseBindingFragment
import app.listeners.CounterClickListener
import app.listeners.PrivacyCheckedListener
import app.listeners.PrivacyClickListener
import app.listeners.PrivacyPolicyFragmentArgs
import ui.PrivacyPolicyViewModel
import androidx.viewbinding.ViewBindings
import app.listeners.PrivacyPolicyTextObserver

class PrivacyPolicyFragment : BaseBindingFragment<FormBinding>() {
    val viewModel: PrivacyPolicyViewModel by viewModels(ownerProducer = { this }, factoryProducer = { viewModelFactory })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding {
        val root = inflater.inflate(R.layout.fragment_policy, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.button_accept
        // The lookups are nested, so the first child that is null ends the chain, and missingId
        // still names that child for the error below.
        val buttonAccept = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.button_accept)
        if (buttonAccept != null) {
            missingId = R.id.button_privacy_policy
            val buttonPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.button_privacy_policy)
            if (buttonPrivacyPolicy != null) {
                missingId = R.id.check_personal_ads
                val checkPersonalAds = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.check_personal_ads)
                if (checkPersonalAds != null) {
                    missingId = R.id.check_policy_status
                    val checkPolicyStatus = ViewBindings.findChildViewById<AppCompatCheckBox>(root, R.id.check_policy_status)
                    if (checkPolicyStatus != null) {
                        missingId = R.id.privacy_scroll_view
                        val privacyScrollView = ViewBindings.findChildViewById<ScrollView>(root, R.id.privacy_scroll_view)
                        if (privacyScrollView != null) {
                            // The root view itself must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val constraintLayout = root as ConstraintLayout
                            missingId = R.id.text_privacy_policy
                            val textPrivacyPolicy = ViewBindings.findChildViewById<TextView>(root, R.id.text_privacy_policy)
                            if (textPrivacyPolicy != null) {
                                missingId = R.id.text_rules
                                val textRules = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.text_rules)
                                if (textRules != null) {
                                    // The same root ConstraintLayout fills two constructor slots:
                                    // the binding root and a separate layout field.
                                    return FormBinding(
                                        constraintLayout,
                                        buttonAccept,
                                        buttonPrivacyPolicy,
                                        checkPersonalAds,
                                        checkPolicyStatus,
                                        privacyScrollView,
                                        constraintLayout,
                                        textPrivacyPolicy,
                                        textRules
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val initialState = 0
    }

    fun setScrollBias(bias: Float) {
        // Must be called only while the binding and scroll view exist, because a null here fails
        // the cast to the non-null LayoutParams type and throws.
        val params = binding?.privacyScrollView?.layoutParams as ConstraintLayout.LayoutParams
        // The bias ranges from 0 (top) to 1 (bottom), so the 0.95 used below places the scroll
        // view close to the bottom of its constraints.
        params.verticalBias = bias
        // Assigning the params back makes the view request a new layout, so the new bias takes
        // effect.
        binding?.privacyScrollView?.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        analytics.screenName = "Policy"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The class loader is set before any value is read, so the Bundle unparcels its contents
        // with the args class's loader.
        arguments.classLoader = PrivacyPolicyFragmentArgs::class.java.classLoader
        // Without an "isFirst" argument the screen is treated as the first one
        val isFirst = if (arguments.containsKey("isFirst")) arguments.getBoolean("isFirst") else true
        // On a later visit the screen hides the policy button, rules text and accept button, and
        // shows both consent checkboxes and the scroll view.
        if (!isFirst) {
            binding?.apply {
                buttonPrivacyPolicy.visibility = View.GONE
                checkPersonalAds.visibility = View.VISIBLE
                checkPolicyStatus.visibility = View.VISIBLE
                textRules.visibility = View.GONE
                buttonAccept.visibility = View.GONE
                privacyScrollView.visibility = View.VISIBLE
                setScrollBias(.95f)
            }
        }
        // The observation is tied to the view lifecycle, so it stops when the view is destroyed
        // even if the fragment survives.
        viewModel.state.observe(viewLifecycleOwner, ActionDispatcher(this))
        val policyViewModel = viewModel
        policyViewModel.scope.launch { policyViewModel.loadPrivacyState() }
        // One listener class serves both buttons, and the second argument tells them apart: 0 for
        // accept, 1 for the policy button.
        binding?.buttonAccept?.setOnClickListener(PrivacyClickListener(this, 0))
        binding?.buttonPrivacyPolicy?.setOnClickListener(PrivacyClickListener(this, 1))
        // Each checkbox gets both a click listener and a checked-change listener. A user tap fires
        // both, while a programmatic setChecked fires only the checked-change one.
        binding?.checkPersonalAds?.setOnClickListener(AdCounterClickListener.INSTANCE)
        binding?.checkPersonalAds?.setOnCheckedChangeListener(PrivacyCheckedListener(this, 0))
        binding?.checkPolicyStatus?.setOnClickListener(CounterClickListener.INSTANCE)
        binding?.checkPolicyStatus?.setOnCheckedChangeListener(PrivacyCheckedListener(this, 1))
        // The flow is collected in the fragment's lifecycleScope rather than the view's, so
        // collection lasts until the fragment itself is destroyed.
        lifecycleScope.launch { viewModel.messageFlow.collect(PrivacyPolicyTextObserver(this@PrivacyPolicyFragment)) }
    }
}
