package sale

import android.view.View
import app.event.LifecycleEvent
import find.my.phone.by.clapping.view.sale.SaleVipFirstFragment

/** Clicks of the VIP offer: 3 (its header, once the price is shown) buys; any other id skips the offer. */
class SaleClickListener(private val fragment: SaleVipFirstFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 3) {
            fragment.analytics.logOfferAccepted("Sale")
            fragment.billingViewModel.billingEvent.value = LifecycleEvent.AppStartEvent
        } else {
            fragment.analytics.logOfferSkipped("Sale")
            fragment.stateViewModel.navigateToGame()
        }
    }
}
