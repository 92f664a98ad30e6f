/*
 * Checked-change listener for the two switches on PrivacyPolicyFragment. Id 0 saves the
 * personalised-ads choice by launching SetPersonalizationAdsContinuation with the new checked
 * state on the PrivacyPolicyViewModel's scope. Any other id acts only when the switch is turned
 * off. It launches SetPrivacyPolicyApplyContinuation with false, puts the form back to its first
 * layout, and then tells MainViewModel to refresh the privacy policy screen and clear the header.
 */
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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                // launch returns at once. The save runs in the view model's scope and may finish
                // after this callback returns, so nothing here waits for it.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPersonalizationAdsContinuation(viewModel, isChecked));
                return;
            }
            default: {
                int initialState = PrivacyPolicyFragment.initialState;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                // Withdrawing consent brings the policy screen back to its initial state.
                if (!isChecked) {
                    PrivacyPolicyViewModel viewModel = privacyPolicyFragment.getViewModel();
                    // Started before the view reset; the view changes below do not wait for this
                    // coroutine.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPrivacyPolicyApplyContinuation(viewModel, false));
                    FormBinding formBinding = privacyPolicyFragment.binding;
                    // The binding is null when the fragment has no view. The view reset is then
                    // skipped, but the navigation and header updates after the if still run.
                    if (formBinding != null) {
                        View buttonPrivacyPolicy = formBinding.buttonPrivacyPolicy;
                        Intrinsics.checkNotNullExpressionValue(buttonPrivacyPolicy, "buttonPrivacyPolicy");
                        buttonPrivacyPolicy.setVisibility(View.VISIBLE);
                        View checkPolicyStatus = formBinding.checkPolicyStatus;
                        Intrinsics.checkNotNullExpressionValue(checkPolicyStatus, "checkPolicyStatus");
                        // The policy status and personal-ads switches are hidden, so the user must
                        // accept again through buttonAccept.
                        checkPolicyStatus.setVisibility(View.GONE);
                        View checkPersonalAds = formBinding.checkPersonalAds;
                        Intrinsics.checkNotNullExpressionValue(checkPersonalAds, "checkPersonalAds");
                        checkPersonalAds.setVisibility(View.GONE);
                        View textRules = formBinding.textRules;
                        Intrinsics.checkNotNullExpressionValue(textRules, "textRules");
                        textRules.setVisibility(View.VISIBLE);
                        View buttonAccept = formBinding.buttonAccept;
                        Intrinsics.checkNotNullExpressionValue(buttonAccept, "buttonAccept");
                        buttonAccept.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the scroll view's layout space, unlike the GONE used for
                        // the switches above.
                        formBinding.privacyScrollView.setVisibility(View.INVISIBLE);
                        // 0.1f here undoes the 0.7f set when PrivacyClickListener opens the policy
                        // text.
                        privacyPolicyFragment.setScrollBias(0.1f);
                        // FOCUS_UP scrolls to the top, so the text starts from its beginning when
                        // it is shown again.
                        formBinding.privacyScrollView.fullScroll(View.FOCUS_UP);
                    }
                    MainViewModel mainViewModel = privacyPolicyFragment.getStateViewModel();
                    // Navigation is refreshed before the header is cleared, and both happen only
                    // on the unchecked path.
                    mainViewModel.navState.setValue(NavigationEvent.RefreshPrivacyPolicyEvent.INSTANCE);
                    mainViewModel.headerState.setValue(HeaderEvent.ClearHeaderEvent.INSTANCE);
                }
                return;
            }
        }
    }
}
