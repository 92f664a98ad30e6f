/*
 * Shows a sale offer dialog where the user can watch rewarded ads, buy the pro version, or close
 * it. Its three view models are scoped to the activity, so reward counts and navigation requests
 * outlive the dialog. Each earned reward from the shared ad flow is added to the settings view
 * model, whose state ActionDispatcher observes. The theme is read from shared preferences in
 * onCreate, before the dialog is built.
 */
package find.my.phone.by.clapping.view.sale

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.ActionDispatcher
import base.BaseDialogFragment
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.databinding.FragmentSaleRewardBinding
import find.my.phone.by.clapping.viewmodel.appstates.SharedFlowState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ads.BaseActivity
import content.ContentData
import find.my.phone.by.clapping.view.SettingsFragment
import ui.SettingsViewModel
import app.ads2.AdsViewModel
import app.ads2.MainViewModel
import app.event.NavigationEvent
import javax.inject.Inject

class SaleRewardFragment : BaseDialogFragment() {
    /**
     * Must be injected before any view model below is first read, since each delegate uses it
     * lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val sharedViewModel by activityViewModels<AdsViewModel> {
        viewModelFactory
    }
    val rewardViewModel by activityViewModels<SettingsViewModel> {
        viewModelFactory
    }
    val purchaseViewModel by activityViewModels<MainViewModel>{
        viewModelFactory
    }
    @JvmField
    var binding: FragmentSaleRewardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        val context = requireContext()
        val sharedPref =
            context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        // Read from preferences named after the app_name string, falling back to Theme0 when no
        // theme is stored.
        val themeResId = sharedPref.getInt(
            "THEME_PREFERENCES", R.style.Theme0
        )
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaleRewardBinding.inflate(inflater, container, false)
        // The dialog already exists here, since DialogFragment creates it before onCreateView.
        requireDialog().window?.setBackgroundDrawableResource(R.color.color_fade_dialog)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Counts every dismissal, whether from either button or from back.
        BaseActivity.interstitialCount++
        super.onDismiss(dialog)
    }

    /**
     * At two ads kind 10 dismisses, then opens the thanks: the dialog leaves the back stack at once,
     * else its late removal would pop the thanks above it.
     */
    override fun dismissAllowingStateLoss() {
        purchaseViewModel // kind 10 reads it after the dismissal, when the fragment is detached
        super.dismissAllowingStateLoss()
        parentFragmentManager.executePendingTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ActionDispatcher acts on settings changes only while this view is alive.
        rewardViewModel.settingsState
            .observe(
                this.viewLifecycleOwner,
                ActionDispatcher(this)
            )
        binding?.btnNo?.setOnClickListener {
            dismiss()
        }
        // Each rewarded ad watched counts; two unlock the offer's reward
        binding?.title?.setOnClickListener {
            // REWARD_KEY fills both key fields of the ContentData so the reward is counted toward
            // this offer.
            sharedViewModel.showRewardedAd(ContentData(null, getString(R.string.watch), null, REWARD_KEY, REWARD_KEY))
        }
        binding?.btnBuy?.setOnClickListener {
            dismiss()
            // Set after dismiss, but the activity-scoped view model still carries the request to
            // the activity.
            purchaseViewModel.navState.value = NavigationEvent.NavigateActivityToScreenEvent(SettingsFragment.PRO_VERSION)
        }
        sharedViewModel.sharedFlow.onEach(::renderFlowState).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only RewardEarned is handled; every other state is ignored here.
     */
    private fun renderFlowState(state: SharedFlowState) {
        when (state) {
            SharedFlowState.RewardEarned -> {
                rewardViewModel.addRewardWatched()
            }

            else -> {}
        }
    }

    companion object {
        /** Key of the reward the sale offer's ads count towards. */
        const val REWARD_KEY = "SALE_REWARD"
    }
}
