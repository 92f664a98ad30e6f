/*
 * Handles purchase updates from the billing client. Every update is first passed to MyTracker,
 * then handled by response code. A successful update processes the purchases, an already-owned
 * item triggers a new purchase query, a lost service connection triggers a reconnect, and other
 * codes are only logged.
 */
package app.ads;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.my.tracker.MyTracker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesUpdateListener implements PurchasesUpdatedListener {
    public final BillingActivityBase viewModel;

    public PurchasesUpdateListener(BillingActivityBase billingViewModel) {
        this.viewModel = billingViewModel;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingActivityBase billingViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        MyTracker.onPurchasesUpdated(billingResult.getResponseCode(), list);
        int responseCode = billingResult.getResponseCode();
        // Codes follow BillingClient.BillingResponseCode: -1 SERVICE_DISCONNECTED reconnects, 0 OK
        // processes, 7 ITEM_ALREADY_OWNED queries again, and 8 ITEM_NOT_OWNED and all other codes
        // only log.
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 7) {
                    if (responseCode != 8) {
                        // Includes USER_CANCELED (1), which is logged at info level and changes no
                        // state.
                        Log.i("Billing", billingResult.getDebugMessage());
                        return;
                    } else {
                        Log.d("Billing", "Item Not Owned");
                        return;
                    }
                }
                Log.d("Billing", billingResult.getDebugMessage());
                // Reached only for code 7. Instead of using the update's list, the purchases are
                // queried again.
                billingViewModel.queryPurchases();
            } else if (list != null) {
                // With OK and a null list nothing happens. A non-null list is turned into a
                // read-only list and processed.
                billingViewModel.processPurchases(CollectionsKt.toList(list));
            }
        } else {
            billingViewModel.connectToPlayBillingService();
        }
    }
}
