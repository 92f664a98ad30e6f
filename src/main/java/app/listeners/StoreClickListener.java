/*
 * Click listener for StoreFragment. Id 0 is attached to the price button and id 1 to the product
 * item by StoreObserver, and every id, those two included, calls startPurchase.
 */
package app.listeners;

import android.view.View;

import find.my.phone.by.clapping.view.StoreFragment;

public final class StoreClickListener implements View.OnClickListener {
    public final int id;
    public final StoreFragment fragment;

    public StoreClickListener(StoreFragment storeFragment, int id) {
        this.id = id;
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        StoreFragment storeFragment = this.fragment;
        switch (this.id) {
            case 0: {
                kotlin.text.Regex pattern = StoreFragment.PARENTHESES_PATTERN;
                // Throws if the fragment field is null, before startPurchase runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeFragment, "this$0");
                storeFragment.startPurchase();
                return;
            }
            default: {
                kotlin.text.Regex pattern = StoreFragment.PARENTHESES_PATTERN;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeFragment, "this$0");
                storeFragment.startPurchase();
                return;
            }
        }
    }
}
