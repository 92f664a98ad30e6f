/*
 * Shared stateless click listener: each click on any view it is attached to adds one to the static
 * BaseActivity.interstitialCount and does nothing else.
 */
package app.listeners;

import android.view.View;

import app.ads.BaseActivity;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;

public final class AdCounterClickListener implements View.OnClickListener {
    public static final AdCounterClickListener INSTANCE = new AdCounterClickListener();

    @Override
    public final void onClick(View v) {
        int initialState = PrivacyPolicyFragment.initialState;
        BaseActivity.interstitialCount++;
    }
}
