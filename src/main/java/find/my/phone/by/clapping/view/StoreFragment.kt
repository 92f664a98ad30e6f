package find.my.phone.by.clapping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.event.LifecycleEvent
import app.listeners.BaseBindingFragment
import app.listeners.StoreObserver
import app.ui.binding.StoreBinding
import find.my.phone.by.clapping.R
import ui.EventViewModel
import ui.SettingsViewModel

/** The store: the no-ads product (title, description, price); buying goes through billing. */
class StoreFragment : BaseBindingFragment<StoreBinding>() {

    private val billingViewModel: EventViewModel by activityViewModels { viewModelFactory }
    private val settingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StoreBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logShopButton()
        billingViewModel.state.observe(viewLifecycleOwner, StoreObserver(this, 0))
        settingsViewModel.settingsState.observe(viewLifecycleOwner, StoreObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()
        stateViewModel.setHeaderInfo(getString(R.string.nav_store), R.drawable.btn_info)
        settingsViewModel.refreshState()
    }

    /** Starts the purchase (the billing flow answers through the activity). */
    fun startPurchase() {
        analytics.logPurchaseEvent()
        billingViewModel.billingEvent.value = LifecycleEvent.AppStartEvent
    }

    companion object {
        /** The store adds the app name in parentheses to product titles: it is cut off. */
        @JvmField
        val PARENTHESES_PATTERN = Regex("\\s*\\(.*\\)")
    }
}
