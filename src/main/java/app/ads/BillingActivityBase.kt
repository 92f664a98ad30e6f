/*
 * Owns a BillingClient for this activity: onCreate builds it with a purchase-update listener and
 * connects. A successful setup requests the product's details and then in-app and subscription
 * purchases, and each answer goes to a listener object given this activity. processPurchases keeps
 * completed purchases of PRODUCT_ID, passes acknowledged ones to onPurchaseAcknowledged and sends
 * the rest to acknowledgePurchase.
 */
package app.ads

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads2.SetAdCancelBuyCoroutine
import app.event.LifecycleEvent
import app.router.MultiCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.EventViewModel

/**
 * Play Billing for the "no ads" product: connects on create, reads the product's price, starts the
 * purchase when the no-ads button asks, and acknowledges what was bought; an owned purchase turns
 * the ads off (adCancelBuy).
 */
abstract class BillingActivityBase : BaseActivity() {
    @JvmField
    var billingClient: BillingClient? = null
    @JvmField
    var productDetails: ProductDetails? = null
    @JvmField
    var currencyCode: String? = null
    @JvmField
    var priceMicros = 0L

    val billingViewModel: EventViewModel by ViewModelLazy(
        EventViewModel::class,
        { viewModelStore },
        { viewModelFactory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toggle() writes this same billingEvent, so each no-ads press reaches this observer, a
        // BillingProductListener in mode 0; mode 1 of that class receives the product-details
        // result.
        billingViewModel.billingEvent.observe(this, BillingProductListener(this, 0))
        billingClient = BillingClient.newBuilder(this).setListener(PurchasesUpdateListener(this))
            .enablePendingPurchases().build()
        connectToPlayBillingService()
    }

    /** What the no-ads button toggles: the purchase request. */
    fun getDetectionController(): BillingActivityBase = this

    fun toggle() {
        billingViewModel.billingEvent.value = LifecycleEvent.AppStartEvent
    }

    fun connectToPlayBillingService() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is BillingResponseCode.OK; on any other code nothing is queried.
                // onBillingServiceDisconnected does nothing, so a lost connection comes back only
                // if connectToPlayBillingService is called again.
                if (billingResult.responseCode != 0) return
                val product = QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID)
                    .setProductType(BillingClient.ProductType.INAPP).build()
                billingClient?.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(),
                    BillingProductListener(this@BillingActivityBase, 1)
                )
                // Purchases are requested right after the details request is sent, not after its
                // answer arrives, so the two results can come back in either order.
                queryPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun queryPurchases() {
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchasesQueryListener(this, 0)
        )
        // Subscriptions are queried too, with listener mode 1, and the two answers arrive
        // separately.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            PurchasesQueryListener(this, 1)
        )
    }

    /** Owned purchases of the product: acknowledged first when needed (MultiCallback tag 28). */
    fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending purchases and other products are skipped. products is a list, so a purchase
            // holding PRODUCT_ID among other products still passes.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || PRODUCT_ID !in purchase.products) continue
            if (purchase.isAcknowledged) {
                onPurchaseAcknowledged(purchase)
            } else {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // Acknowledgement is asynchronous, and onPurchaseAcknowledged is not called on
                // this path; the result goes to MultiCallback along with this activity and the
                // purchase.
                billingClient?.acknowledgePurchase(params, MultiCallback(this, purchase))
            }
        }
    }

    /**
     * Runs for each matching purchase on every query, so its steps must tolerate repeats. The
     * in-memory flag and the overlay change at once, while the launched coroutines finish later.
     */
    fun onPurchaseAcknowledged(purchase: Purchase) {
        lifecycleScope.launch(block = SetAdCancelBuyCoroutine(eventViewModel, true))
        // once stored, the settings state (ads overlay, no-ads badge) is read again
        lifecycleScope.launch { eventViewModel.mainRepository.observeAdCancelBuy().first { it }; uiViewModel.refreshState() }
        eventViewModel.adCancelBuy = true
        adManager.setOverlayEnabled(true)
    }

    companion object {
        const val PRODUCT_ID = "clap.noadsandrewarded"
    }
}
