/*
 * Receives purchase query results from the billing client and hands them to the shared
 * BillingActivityBase for processing. Kind 0 labels the log line as in-app results and every other
 * kind as subscription results. Otherwise both paths are the same: they build a list from the
 * results and call processPurchases. The billing result itself is never inspected, so a failed
 * query still processes whatever list arrives.
 */
package app.ads;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final int kind;
    public final BillingActivityBase viewModel;

    public PurchasesQueryListener(BillingActivityBase billingViewModel, int i) {
        this.kind = i;
        this.viewModel = billingViewModel;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 0:
                BillingActivityBase billingViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("Billing", "queryPurchasesAsync INAPP results: " + list.size());
                // toList builds a read-only list from the received one before it is handed to
                // processPurchases. An empty result still calls processPurchases.
                billingViewModel.processPurchases(CollectionsKt.toList(list));
                return;
            default:
                BillingActivityBase billingViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(billingViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "list");
                Log.d("Billing", "queryPurchasesAsync SUBS results: " + list.size());
                // Same handling as kind 0; only the log text differs.
                billingViewModel2.processPurchases(CollectionsKt.toList(list));
                return;
        }
    }
}
