/*
 * Connects the Play Billing library to the billing screen for one product.
 * onProductDetailsResponse takes the queried product details, posts price, title and description
 * to the UI state, and caches the matching ProductDetails with its currency and price on the
 * shared BillingActivityBase. onChanged watches the billing event LiveData and, on a start event,
 * uses that cached ProductDetails to launch the purchase flow. A successful details response must
 * therefore arrive before a start event can open a purchase.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.common.collect.ImmutableList;

import app.event.BillingState;
import app.event.LifecycleEvent;
import kotlin.jvm.internal.Intrinsics;
import ui.EventViewModel;
import startup.InitializationException;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BillingProductListener implements Observer<Object>, ProductDetailsResponseListener {
    public final BillingActivityBase viewModel;

    public BillingProductListener(BillingActivityBase billingViewModel, int i) {
        this.viewModel = billingViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        BillingActivityBase billingViewModel = this.viewModel;
        LifecycleEvent lifecycleEvent = (LifecycleEvent) obj;
        Objects.requireNonNull(billingViewModel);
        // A start event is a one-shot request. The stop event is written back to the same LiveData
        // first, so an observer that receives the latest value again does not launch the flow a
        // second time.
        if (Intrinsics.areEqual(lifecycleEvent, LifecycleEvent.AppStartEvent.INSTANCE)) {
            billingViewModel.getBillingViewModel().getBillingEvent().setValue(LifecycleEvent.AppStopEvent.INSTANCE);
            ProductDetails productDetails = billingViewModel.productDetails;
            // Without cached details (no successful details response yet) or without a client, the
            // request is dropped silently, and the event has still been reset to stop.
            if (productDetails != null) {
                List productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           …\n                .build()");
                BillingClient billingClient = billingViewModel.billingClient;
                if (billingClient != null) {
                    // launchBillingFlow takes an Activity, which is the BillingActivityBase
                    // itself. The purchase result is not handled in this method.
                    billingClient.launchBillingFlow(billingViewModel, build);
                }
            }
        } else if (!Intrinsics.areEqual(lifecycleEvent, LifecycleEvent.AppStopEvent.INSTANCE)) {
            throw new InitializationException();
        }
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        BillingActivityBase billingViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "productDetailsList");
        // Response code 0 is the library's OK. On any other code only the debug message is logged,
        // and the cached product fields keep their earlier values.
        if (billingResult.getResponseCode() == 0) {
            Log.d("Billing", "querySkuDetailsAsync = " + list);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails) iterator.next();
                // Only the product with this id is used and the others are skipped. If it appears
                // more than once, the last entry with a one-time offer overwrites the earlier
                // ones.
                if (Intrinsics.areEqual(productDetails.getProductId(), "clap.noadsandrewarded")) {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                    // A product without a one-time offer publishes nothing and leaves the cache
                    // unchanged.
                    if (oneTimePurchaseOfferDetails != null) {
                        EventViewModel viewModel = billingViewModel.getBillingViewModel();
                        String formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(formattedPrice, "oneTimePurchaseOfferDetails.formattedPrice");
                        String title = productDetails.getTitle();
                        Intrinsics.checkNotNullExpressionValue(title, "productDetails.title");
                        String description = productDetails.getDescription();
                        Intrinsics.checkNotNullExpressionValue(description, "productDetails.description");
                        BillingState billingState = new BillingState(formattedPrice, title, description);
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(billingState, "billingState");
                        // postValue may be called from any thread and delivers the state to
                        // observers on the main thread.
                        viewModel.getState().postValue(billingState);
                        billingViewModel.currencyCode = oneTimePurchaseOfferDetails.getPriceCurrencyCode();
                        // The price is stored in micros, where one currency unit is 1,000,000
                        // micros, so a price of 1.99 arrives as 1990000.
                        billingViewModel.priceMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                        // This field is cached last, and onChanged reads it to build the purchase
                        // flow. Once it is set, a start event can launch a purchase.
                        billingViewModel.productDetails = productDetails;
                    }
                }
            }
        } else {
            Log.e("Billing", billingResult.getDebugMessage());
        }
    }
}
