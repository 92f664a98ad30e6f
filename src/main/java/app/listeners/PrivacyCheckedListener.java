package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.ads2.MainViewModel;
import app.event.HeaderEvent;
import app.event.NavigationEvent;
import app.ui.binding.FormBinding;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;
import ui.PrivacyPolicyViewModel;
import ui.SetPersonalizationAdsContinuation;
import ui.SetPrivacyPolicyApplyContinuation;

public final class PrivacyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final PrivacyPolicyFragment fragment;

    public PrivacyCheckedListener(PrivacyPolicyFragment privacyPolicyFragment, int id) {
        this.id = id;
        this.fragment = privacyPolicyFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyPolicyFragment privacyPolicyFragment = this.fragment;
        switch (this.id) {
            case 0: {
                int initialState = PrivacyPolicyFragment.initialState;
                jj.m_2.f(privacyPolicyFragment, "this$0");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // Stores the box's current state, so both checking and unchecking are saved.
                jh.d_2.t(viewModel.scope, null, 0, new SetPersonalizationAdsContinuation(viewModel, isChecked, null), 3, null);
                return;
            }
            default: {
                int initialState = PrivacyPolicyFragment.initialState;
                jj.m_2.f(privacyPolicyFragment, "this$0");
                // Withdrawing consent brings the policy screen back to its initial state.
                if (!isChecked) {
                    PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                    jh.d_2.t(viewModel.scope, null, 0, new SetPrivacyPolicyApplyContinuation(viewModel, false, null), 3, null);
                    FormBinding formBinding = (FormBinding) privacyPolicyFragment.binding;
                    if (formBinding != null) {
                        View buttonPrivacyPolicy = formBinding.buttonPrivacyPolicy;
                        jj.m_2.e(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                        // Restores the layout shown before acceptance: the policy button, rules
                        // and accept button are shown and both checkboxes are hidden.
                        buttonPrivacyPolicy.setVisibility(0);
                        View checkPolicyStatus = formBinding.checkPolicyStatus;
                        jj.m_2.e(checkPolicyStatus, "checkPolicyStatus");
                        checkPolicyStatus.setVisibility(8);
                        View checkPersonalAds = formBinding.checkPersonalAds;
                        jj.m_2.e(checkPersonalAds, "checkPersonalAds");
                        checkPersonalAds.setVisibility(8);
                        View textRules = formBinding.textRules;
                        jj.m_2.e(textRules, "textRules");
                        textRules.setVisibility(0);
                        View buttonAccept = formBinding.buttonAccept;
                        jj.m_2.e(buttonAccept, "buttonAccept");
                        buttonAccept.setVisibility(0);
                        // 4 is INVISIBLE, so the scroll view keeps its space. A bias of 0.1 and
                        // fullScroll(33), which is View.FOCUS_UP, bring it back to the top.
                        formBinding.privacyScrollView.setVisibility(4);
                        privacyPolicyFragment.setScrollBias(0.1f);
                        formBinding.privacyScrollView.fullScroll(33);
                    }
                    // Navigation and header are reset even when binding is null, so they no longer
                    // reflect an accepted policy.
                    MainViewModel mainViewModel = privacyPolicyFragment.getStateViewModel();
                    mainViewModel.navState.j(NavigationEvent.HiddenEvent.INSTANCE);
                    mainViewModel.themeState.j(HeaderEvent.ClearHeaderEvent.INSTANCE);
                }
                return;
            }
        }
    }
}
