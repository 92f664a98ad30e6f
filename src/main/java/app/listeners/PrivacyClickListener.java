package app.listeners;

import android.view.View;

import app.ads.BaseActivity;
import app.ads2.MainViewModel;
import app.event.NavigationEvent;
import app.ui.binding.FormBinding;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;
import ui.PrivacyPolicyViewModel;
import ui.SetPersonalizationAdsContinuation;
import ui.SetPrivacyPolicyApplyContinuation;

/**
 * Id 0 is the accept action; any other id reveals the policy text.
 */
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
                jj.m_2.f(privacyPolicyFragment, "this$0");
                privacyPolicyFragment.getAnalytics().logPolicyAccept("Policy");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // Accepting sets both policy acceptance and personalized-ads consent to true. Both
                // updates are started before the navigation event is posted.
                jh.d_2.t(viewModel.scope, null, 0, new SetPrivacyPolicyApplyContinuation(viewModel, true, null), 3, null);
                PrivacyPolicyViewModel personalizationViewModel = privacyPolicyFragment.getViewModel();
                jh.d_2.t(personalizationViewModel.scope, null, 0, new SetPersonalizationAdsContinuation(personalizationViewModel, true, null), 3, null);
                MainViewModel mainViewModel = privacyPolicyFragment.getStateViewModel();
                // Users with the purchase go straight on, others see the sale screen first.
                mainViewModel.navState.j(mainViewModel.premium ? NavigationEvent.MainEvent.INSTANCE : new NavigationEvent.OpenScreenEvent("Sale", NavigationEvent.HomeEvent.INSTANCE));
                return;
            }
            default: {
                int initialState = PrivacyPolicyFragment.initialState;
                jj.m_2.f(privacyPolicyFragment, "this$0");
                // Counts the click in the shared static counter, even when binding is null.
                BaseActivity.clickCount++;
                FormBinding formBinding = (FormBinding) privacyPolicyFragment.binding;
                if (formBinding != null) {
                    View buttonPrivacyPolicy = formBinding.buttonPrivacyPolicy;
                    jj.m_2.e(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                    // Swaps the button for the scrollable policy text and sets the scroll bias to
                    // 0.7; PrivacyCheckedListener restores the button with a bias of 0.1.
                    buttonPrivacyPolicy.setVisibility(8);
                    View privacyScrollView = formBinding.privacyScrollView;
                    jj.m_2.e(privacyScrollView, "privacyScrollView");
                    privacyScrollView.setVisibility(0);
                    u1.m_2.a(formBinding.footer, null);
                    privacyPolicyFragment.setScrollBias(0.7f);
                }
                return;
            }
        }
    }
}
