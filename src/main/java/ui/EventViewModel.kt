package ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.BillingState
import app.event.LifecycleEvent

/** Billing screen state: purchase requests (AppStartEvent starts the flow) and the product's price. */
class EventViewModel : ViewModel() {
    val billingEvent = MutableLiveData<LifecycleEvent>()
    val state = MutableLiveData<BillingState>()
}
