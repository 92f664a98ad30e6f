/*
 * Single shared click listener whose only effect on each click, whatever the view, is to increment
 * the static counter BaseActivity.interstitialCount by one.
 */
package app.listeners;

import android.view.View;

import app.ads.BaseActivity;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;

public final class CounterClickListener implements View.OnClickListener {
    public static final CounterClickListener INSTANCE = new CounterClickListener();

    @Override
    public final void onClick(View v) {
        int initialState = PrivacyPolicyFragment.initialState;
        BaseActivity.interstitialCount++;
    }
}
