/*
 * Observer for StoreFragment. With id 0 it receives a BillingState, fills the product card and
 * wires its purchase clicks. With any other id it receives a SettingsState and, when
 * isCancelledBuy is true, swaps the price button for the purchased view. Each branch casts the
 * value to its own type, so data of the wrong type throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.event.BillingState;
import app.event.SettingsState;
import app.ui.binding.StoreBinding;
import find.my.phone.by.clapping.view.StoreFragment;

import java.util.Objects;

public final class StoreObserver implements Observer {
    // 0 observes the billing product, any other value the settings state.
    public final int id;
    public final StoreFragment fragment;

    public StoreObserver(StoreFragment storeFragment, int id) {
        this.id = id;
        this.fragment = storeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                BillingState billingState = (BillingState) obj;
                kotlin.text.Regex pattern = StoreFragment.PARENTHESES_PATTERN;
                StoreFragment storeFragment = this.fragment;
                StoreBinding binding = storeFragment.binding;
                // With no view binding the billing data is dropped, and it is not applied again
                // when a view appears.
                if (binding != null) {
                    View item0 = binding.item0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item0, "item0");
                    // The item is shown and the loading bar hidden only once billing data arrives.
                    item0.setVisibility(View.VISIBLE);
                    View loadingBar = binding.loadingBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingBar, "loadingBar");
                    loadingBar.setVisibility(View.GONE);
                    // Every match of StoreFragment.PARENTHESES_PATTERN is removed from the product
                    // title before it is shown.
                    binding.textTitle.setText(StoreFragment.PARENTHESES_PATTERN.replace(billingState.getTitle(), ""));
                    binding.textDescription.setText(billingState.getDescription());
                    binding.buttonPrice.setText(billingState.getPrice());
                    StoreBinding priceBinding = storeFragment.binding;
                    TextView textView = priceBinding != null ? priceBinding.buttonPrice : null;
                    if (textView != null) {
                        // The price button and item get their purchase listeners only after
                        // billing data has been displayed. Each emission replaces them with new
                        // listener instances.
                        textView.setOnClickListener(new StoreClickListener(storeFragment, 0));
                    }
                    StoreBinding itemBinding = storeFragment.binding;
                    ViewGroup itemView = itemBinding != null ? itemBinding.item0 : null;
                    if (itemView != null) {
                        itemView.setOnClickListener(new StoreClickListener(storeFragment, 1));
                    }
                }
                return;
            }
            default: {
                SettingsState settingsState = (SettingsState) obj;
                kotlin.text.Regex pattern = StoreFragment.PARENTHESES_PATTERN;
                StoreFragment storeFragment = this.fragment;
                Objects.requireNonNull(storeFragment);
                // While isCancelledBuy is false nothing changes, and this observer never shows the
                // price button again.
                if (!settingsState.isCancelledBuy()) {
                    return;
                }
                StoreBinding priceBinding = storeFragment.binding;
                View view = priceBinding != null ? priceBinding.buttonPrice : null;
                if (view != null) {
                    // 8 is GONE; the 0 below is VISIBLE.
                    view.setVisibility(8);
                }
                StoreBinding purchasedBinding = storeFragment.binding;
                View purchasedView = purchasedBinding != null ? purchasedBinding.viewPurchased : null;
                if (purchasedView != null) {
                    purchasedView.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }
}
