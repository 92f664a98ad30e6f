/*
 * Click listener for PrivacyPolicyFragment buttons. Id 0 accepts the policy: it logs the click,
 * launches two coroutines that mark the policy as applied and turn personalised ads on, and then
 * sets MainViewModel's navigation state. Any other id opens the policy text: it counts an
 * interstitial click, hides the policy button, shows the scroll view and raises the scroll bias to
 * 0.7f.
 */
package app.listeners;

import android.view.View;

import androidx.transition.TransitionManager;
import app.ads.BaseActivity;
import app.ads2.MainViewModel;
import app.event.NavigationEvent;
import app.ui.binding.FormBinding;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;
import ui.PrivacyPolicyViewModel;
import ui.SetPersonalizationAdsContinuation;
import ui.SetPrivacyPolicyApplyContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int id;
    public final PrivacyPolicyFragment fragment;

    public PrivacyClickListener(PrivacyPolicyFragment privacyPolicyFragment, int id) {
        this.id = id;
        this.fragment = privacyPolicyFragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyFragment privacyPolicyFragment = this.fragment;
        switch (this.id) {
            case 0: {
                int initialState = PrivacyPolicyFragment.initialState;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                privacyPolicyFragment.getAnalytics().logPolicyButton("Policy");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // Each launch returns at once, and this method does not wait for either coroutine
                // before navigating.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPrivacyPolicyApplyContinuation(viewModel, true));
                PrivacyPolicyViewModel personalizationViewModel = privacyPolicyFragment.getViewModel();
                // An independent second coroutine, so its completion order relative to the first
                // is not fixed by this code.
                BuildersKt.launch(personalizationViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPersonalizationAdsContinuation(personalizationViewModel, true));
                MainViewModel mainViewModel = privacyPolicyFragment.getStateViewModel();
                // Users with the purchase go straight on, others see the sale screen first.
                mainViewModel.navState.setValue(mainViewModel.getAdCancelBuy() ? NavigationEvent.FinishedEvent.INSTANCE : new NavigationEvent.ShowInterstitialAdEvent("Sale", NavigationEvent.LoadedEvent.INSTANCE));
                return;
            }
            default: {
                int initialState = PrivacyPolicyFragment.initialState;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                // Counted even when the binding is null and no view changes follow.
                BaseActivity.interstitialCount++;
                FormBinding formBinding = privacyPolicyFragment.binding;
                // A null binding means the fragment has no view, so only the counter above takes
                // effect.
                if (formBinding != null) {
                    View buttonPrivacyPolicy = formBinding.buttonPrivacyPolicy;
                    Intrinsics.checkNotNullExpressionValue(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                    buttonPrivacyPolicy.setVisibility(View.GONE);
                    View privacyScrollView = formBinding.privacyScrollView;
                    Intrinsics.checkNotNullExpressionValue(privacyScrollView, "privacyScrollView");
                    privacyScrollView.setVisibility(View.VISIBLE);
                    // A null transition uses the default one. Layout changes made after this call,
                    // such as the scroll bias below, are animated within rootLayout.
                    TransitionManager.beginDelayedTransition(formBinding.rootLayout, null);
                    // 0.7f is set back to 0.1f by PrivacyCheckedListener when consent is
                    // withdrawn.
                    privacyPolicyFragment.setScrollBias(0.7f);
                }
                return;
            }
        }
    }
}
