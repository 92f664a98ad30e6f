/*
 * Routes callbacks from many listener interfaces to one wrapped object: each constructor stores
 * its argument in target along with a fixed kind number, and each callback either casts target
 * directly or switches on kind to pick a branch. The ad and tracker callbacks forward to one
 * method, or a short sequence of methods, on the target. onChanged, the lifecycle Observer
 * callback, turns settings, policy, ad and billing events into UI updates and actions for the game
 * screen, privacy form, base activity, two sale dialogs and the sensitivity slider. handleOnset
 * hands audio onsets to a ServiceDetector as coroutines. Both fields are final, so the pairing of
 * kind and target never changes, and each dispatcher must be registered only with the sources its
 * kind handles.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.my.target.m7_2;
import com.my.target.w6_2;
import com.my.target.y6_2;
import com.yandex.mobile.ads.impl.a40;
import com.yandex.mobile.ads.impl.gk_2;

import host.EventHost;
import ads2.AdController;
import app.ads.BaseActivity;
import app.ads.RewardedRevenueAction;
import app.ads.RewardedShowAction;
import app.ads.AdDismissAction;
import app.ads.RewardedFailAction;
import app.ads.RewardedEarnedAction;
import app.ads.ErrorAdLogger;
import app.ads.RewardedInterRevenueAction;
import app.ads.RewardedInterShowAction;
import app.ads.RewardedInterCloseAction;
import app.ads.RewardedInterFailAction;
import app.ads.RewardedInterEarnedAction;
import app.ads.InterRevenueAction;
import app.ads.InterShowAction;
import app.ads.InterFailAction;
import app.ads.InterDismissAction;
import content.ContentData;
import app.listeners.BaseBindingFragment;
import app.listeners.GameRefreshLambda;
import app.listeners.GameUpdateLambda;
import app.listeners.AccessCamRefLambda;
import app.listeners.GameSwitchReference;
import app.listeners.NoOpLambda;
import app.listeners.GameFragmentAnimationListener;
import app.event.AdEvent;
import app.event.BillingState;
import app.event.NavigationEvent;
import app.event.PolicyEvent;
import app.event.SettingsState;
import app.ads2.MainViewModel;
import app.ui.binding.FormBinding;
import app.ui.binding.FragmentGameBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.SliderBinding;
import tutorial.SenseFragmentLogic;
import ui.SettingsViewModel;
import ui.SetCountRewardWatchedKt;
import sale.SaleClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import support.SupportKt;

import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.GameFragment;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;
import find.my.phone.by.clapping.view.sale.SaleRewardFragment;
import find.my.phone.by.clapping.view.sale.SaleVipFirstFragment;
import find.my.phone.by.clapping.view.service.ServiceDetector;

import java.util.List;

/**
 * Implementing every interface on one class lets a single instance be passed to whichever source
 * its target needs; a method called for a kind it does not serve either does nothing or fails its
 * cast.
 */
public final class ActionDispatcher implements
        m7_2.a_2,
        com.my.target.d0_2.a_2,
        com.my.target.i2_2.b_2,
        com.my.target.c0_2.b_2,
        w6_2.a_2,
        com.my.tracker.obfuscated.m_2.b_2,
        a40.a_2,
        androidx.lifecycle.Observer,
        EventHost.EventHostListener,
        be.tarsos.dsp.onsets.OnsetHandler
{

    /**
     * The wrapped object. Methods cast it to the type their branch expects, so a mismatched kind
     * and method raises ClassCastException, except in handleOnset, where other kinds do nothing.
     */
    public final Object target;
    // Selects which wrapped target the callbacks below act on.
    public final int kind;

    /**
     * Kinds 0 to 5 pair with the methods that cast to their types: a() for kinds 0 and 4, d() for
     * kind 1, c() for kind 2, a(Context) for kind 3 and a(List) for kind 5.
     */
    public ActionDispatcher(com.my.target.d1_2 rewardAd) {
        kind = 0;
        target = rewardAd;
    }

    public ActionDispatcher(com.my.target.s1_2 adLoader) {
        kind = 1;
        target = adLoader;
    }

    public ActionDispatcher(com.my.target.i2_2 interstitialAd) {
        kind = 2;
        target = interstitialAd;
    }

    public ActionDispatcher(com.my.target.m2_2 adViewImpl) {
        kind = 3;
        target = adViewImpl;
    }

    public ActionDispatcher(y6_2 cardView) {
        kind = 4;
        target = cardView;
    }

    public ActionDispatcher(com.my.tracker.obfuscated.q0_2 sender) {
        kind = 5;
        target = sender;
    }

    /**
     * Kind 12 is the only kind handleOnset acts on.
     */
    public ActionDispatcher(ServiceDetector serviceDetector) {
        kind = 12;
        target = serviceDetector;
    }

    /**
     * Kind 9 selects the AdEvent branch of onChanged, which runs the ad fallback chain on this
     * activity.
     */
    public ActionDispatcher(BaseActivity baseActivity) {
        kind = 9;
        target = baseActivity;
    }

    /**
     * Kind 7 selects the long SettingsState branch of onChanged, which writes flags back into the
     * fragment and redraws its switches, overlays and slider.
     */
    public ActionDispatcher(GameFragment gameFragment) {
        kind = 7;
        target = gameFragment;
    }

    public ActionDispatcher(PrivacyPolicyFragment privacyPolicyFragment) {
        kind = 8;
        target = privacyPolicyFragment;
    }

    public ActionDispatcher(SaleVipFirstFragment saleVipFirstFragment) {
        kind = 11;
        target = saleVipFirstFragment;
    }

    public ActionDispatcher(SaleRewardFragment saleFragment) {
        kind = 10;
        target = saleFragment;
    }

    /**
     * Kind 13 reaches onChanged's default branch, the only branch that casts to
     * SenseFragmentLogic.
     */
    public ActionDispatcher(SenseFragmentLogic senseFragmentLogic) {
        kind = 13;
        target = senseFragmentLogic;
    }

    public ActionDispatcher(EventHost eventHost) {
        kind = 14;
        target = eventHost;
    }

    /**
     * Serves two kinds: kind 0 forwards straight to the wrapped object, and every other kind is
     * treated as kind 4, so calling this on a dispatcher built for anything but kind 0 or 4 fails
     * the cast to y6_2.
     */
    public void a() {
        switch (kind) {
            case 0:
                ((com.my.target.d1_2) target).f();
                break;
            default:
                y6_2 cardAdView = (y6_2) target;
                // The listener field f may be null, and then nothing is passed on; otherwise the
                // visible card numbers and the view's context go to the listener's b field in one
                // call.
                com.my.target.d_2.a_2 cardAdapterListener = cardAdView.f;
                if (cardAdapterListener != null) {
                    int[] visibleCardNumbers = cardAdView.getVisibleCardNumbers();
                    Context context = cardAdView.getContext();
                    ((com.my.target.a0_2.a_2) cardAdapterListener).b.c(visibleCardNumbers, context);
                }
                break;
        }
    }

    @Override
    public void a(Object data) {
        // Casts target to b_2.c_2 and data to gk_2 without checking kind, so this callback works
        // only when both objects already have those types.
        com.yandex.mobile.ads.exo.drm.b_2.b(
                (com.yandex.mobile.ads.exo.drm.b_2.c_2) target
                , (gk_2) data
        );
    }

    @Override
    public void d() {
        ((com.my.target.s1_2) target).m();
    }

    @Override
    public void a(Context context) {
        // Ignores kind and casts target to m2_2, matching kind 3. The context given to the
        // listener is taken from controller.j()'s view, not from the parameter.
        com.my.target.m2_2 controller = ((com.my.target.m2_2) target);
        RenderTarget renderer = controller.i;
        // The renderer i is optional, so d() is called only when it is set; l() and the listener
        // call run either way, in that order.
        if (renderer != null) {
            ((com.my.target.f2_2) renderer).d();
        }
        controller.l();
        // Listener c and ad b are read after l() has run, so the listener receives them as they
        // are after that call.
        com.my.target.m2_2.b_2 listener = controller.c;
        BillingViewModel ad = controller.b;
        Context hostContext = controller.j().getContext();
        ((com.my.target.u2_2.a_2) listener).f(ad, hostContext);
    }

    @Override
    public void a(List list) {
        ((com.my.tracker.obfuscated.q0_2) target).b(list);
    }

    @Override
    public void onChanged(Object event) {
        // The event type depends on kind: kinds 7, 10 and 13 expect a SettingsState, kind 8 a
        // PolicyEvent, kind 9 an AdEvent and kind 11 a BillingState. A kind with no case falls
        // into default and fails the cast to SenseFragmentLogic.
        switch (kind) {
            case 7:
                GameFragment gameFragment = (GameFragment) target;
                final SettingsState state = (SettingsState) event;
                // Every flag is read into a local once, so the rest of the branch works from one
                // set of values even though it calls back into the fragment between uses.
                final boolean showMicPrompt = state.isFirstStartService();
                final boolean hasAccess = state.isStartService();
                final boolean isClapSwitch = state.isDoubleClapping();
                final boolean isFlashlightSwitch = state.isFlashlightOpen();
                final boolean isVibrationSwitch = state.isVibrationOpen();
                final boolean isVibrationOverlay = state.isRatingShown();
                final boolean isFlashlightOverlay = state.isFlashEnabled();
                final boolean isModifiedZone = state.isShownAcceptMicrophone();
                final boolean isMeasuring = state.isShownAcceptCamera();
                final boolean isDoubleClapModified = state.isShowVibrationAnimation();
                final boolean isClickClapModified = state.isShowFlashlightAnimation();
                final boolean isAssistantName = state.isRequestCameraPermission();
                final int sensitivity = state.getSensitiveCount();
                final boolean showTutorialHand = state.isShowHandAnimation();

                // hasAskedMic comes from isShownAcceptMicrophone and is stored before
                // checkMicPermission runs.
                gameFragment.hasAskedMic = isModifiedZone;
                // This must stay above the bindFlashState call below, which reads hasAskedCamera.
                // Moving it lower would pass the previous state's value.
                gameFragment.hasAskedCamera = isMeasuring;

                // The microphone check runs only when isFirstStartService is true; a false value
                // leaves the permission flow untouched.
                if (showMicPrompt) {
                    gameFragment.checkMicPermission();
                }

                // listening and the search on/off display come from the same flag, so the two
                // always agree for a given state.
                gameFragment.listening = hasAccess;
                // Exactly one of showSearchOn or showSearchOff runs for each state, so the display
                // is redrawn on every change, even when the flag did not move.
                if (hasAccess) {
                    gameFragment.showSearchOn();
                } else {
                    gameFragment.showSearchOff();
                }

                // Each of the three toggle blocks sets a switch's checked state and its on or off
                // icon from one flag, so switch and icon always agree. Each binding access is
                // re-read and null-checked; with no binding the widgets are skipped, but the field
                // assignments and calls above still take effect.
                if (isClapSwitch) {
                    SwitchCompat clapSwitch;
                    if (gameFragment.binding != null) {
                        clapSwitch = ((FragmentGameBinding) gameFragment.binding).clapSwitch;
                    } else {
                        clapSwitch = null;
                    }
                    if (clapSwitch != null) {
                        ((SwitchCompat) clapSwitch).setChecked(true);
                    }
                    ImageView clapIcon;
                    if (gameFragment.binding != null) {
                        clapIcon = ((FragmentGameBinding) gameFragment.binding).clapIcon;
                    } else {
                        clapIcon = null;
                    }
                    if (clapIcon != null) {
                        clapIcon.setImageResource(R.drawable.ic_clap_on);
                    }
                } else {
                    SwitchCompat clapSwitch;
                    if (gameFragment.binding != null) {
                        clapSwitch = ((FragmentGameBinding) gameFragment.binding).clapSwitch;
                    } else {
                        clapSwitch = null;
                    }
                    if (clapSwitch != null) {
                        ((SwitchCompat) clapSwitch).setChecked(false);
                    }
                    ImageView clapIcon;
                    if (gameFragment.binding != null) {
                        clapIcon = ((FragmentGameBinding) gameFragment.binding).clapIcon;
                    } else {
                        clapIcon = null;
                    }
                    if (clapIcon != null) {
                        clapIcon.setImageResource(R.drawable.ic_clap_off);
                    }
                }

                // Same pattern for the flashlight row, driven by isFlashlightOpen: true checks the
                // switch and shows ic_flashlight_on.
                if (isFlashlightSwitch) {
                    SwitchCompat flashlightSwitch;
                    if (gameFragment.binding != null) {
                        flashlightSwitch = ((FragmentGameBinding) gameFragment.binding).flashlightSwitch;
                    } else {
                        flashlightSwitch = null;
                    }
                    if (flashlightSwitch != null) {
                        ((SwitchCompat) flashlightSwitch).setChecked(true);
                    }
                    ImageView flashlightIcon;
                    if (gameFragment.binding != null) {
                        flashlightIcon = ((FragmentGameBinding) gameFragment.binding).flashlightIcon;
                    } else {
                        flashlightIcon = null;
                    }
                    if (flashlightIcon != null) {
                        flashlightIcon.setImageResource(R.drawable.ic_flashlight_on);
                    }
                } else {
                    SwitchCompat flashlightSwitch;
                    if (gameFragment.binding != null) {
                        flashlightSwitch = ((FragmentGameBinding) gameFragment.binding).flashlightSwitch;
                    } else {
                        flashlightSwitch = null;
                    }
                    if (flashlightSwitch != null) {
                        ((SwitchCompat) flashlightSwitch).setChecked(false);
                    }
                    ImageView flashlightIcon;
                    if (gameFragment.binding != null) {
                        flashlightIcon = ((FragmentGameBinding) gameFragment.binding).flashlightIcon;
                    } else {
                        flashlightIcon = null;
                    }
                    if (flashlightIcon != null) {
                        flashlightIcon.setImageResource(R.drawable.ic_flashlight_off);
                    }
                }

                // Same pattern for the vibration row, driven by isVibrationOpen: false unchecks
                // the switch and shows ic_vibrations_off.
                if (isVibrationSwitch) {
                    SwitchCompat vibrationSwitch;
                    if (gameFragment.binding != null) {
                        vibrationSwitch = ((FragmentGameBinding) gameFragment.binding).vibrationSwitch;
                    } else {
                        vibrationSwitch = null;
                    }
                    if (vibrationSwitch != null) {
                        ((SwitchCompat) vibrationSwitch).setChecked(true);
                    }
                    ImageView vibrationIcon;
                    if (gameFragment.binding != null) {
                        vibrationIcon = ((FragmentGameBinding) gameFragment.binding).vibrationIcon;
                    } else {
                        vibrationIcon = null;
                    }
                    if (vibrationIcon != null) {
                        vibrationIcon.setImageResource(R.drawable.ic_vibrations_on);
                    }
                } else {
                    SwitchCompat vibrationSwitch;
                    if (gameFragment.binding != null) {
                        vibrationSwitch = ((FragmentGameBinding) gameFragment.binding).vibrationSwitch;
                    } else {
                        vibrationSwitch = null;
                    }
                    if (vibrationSwitch != null) {
                        ((SwitchCompat) vibrationSwitch).setChecked(false);
                    }
                    ImageView vibrationIcon;
                    if (gameFragment.binding != null) {
                        vibrationIcon = ((FragmentGameBinding) gameFragment.binding).vibrationIcon;
                    } else {
                        vibrationIcon = null;
                    }
                    if (vibrationIcon != null) {
                        vibrationIcon.setImageResource(R.drawable.ic_vibrations_off);
                    }
                }

                // The overlay and the switch's clickability come from one flag in opposite senses:
                // with isRatingShown false the overlay is VISIBLE and the switch is not clickable;
                // with it true the overlay is GONE and the switch takes taps.
                View vibrationOverlay;
                if (gameFragment.binding != null) {
                    vibrationOverlay = ((FragmentGameBinding) gameFragment.binding).vibrationOverlay;
                } else {
                    vibrationOverlay = null;
                }
                if (vibrationOverlay != null) {
                    vibrationOverlay.setVisibility(isVibrationOverlay ? View.GONE : View.VISIBLE);
                }

                CompoundButton vibrationSwitch;
                if (gameFragment.binding != null) {
                    vibrationSwitch = ((FragmentGameBinding) gameFragment.binding).vibrationSwitch;
                } else {
                    vibrationSwitch = null;
                }
                if (vibrationSwitch != null) {
                    ((SwitchCompat) vibrationSwitch).setClickable(isVibrationOverlay);
                }

                // The flashlight overlay follows the same rule with isFlashEnabled; for example,
                // false gives a VISIBLE overlay over a switch that ignores taps.
                View flashlightOverlay;
                if (gameFragment.binding != null) {
                    flashlightOverlay = ((FragmentGameBinding) gameFragment.binding).flashlightOverlay;
                } else {
                    flashlightOverlay = null;
                }
                if (flashlightOverlay != null) {
                    flashlightOverlay.setVisibility(isFlashlightOverlay ? View.GONE : View.VISIBLE);
                }

                CompoundButton flashlightSwitch;
                if (gameFragment.binding != null) {
                    flashlightSwitch = ((FragmentGameBinding) gameFragment.binding).flashlightSwitch;
                } else {
                    flashlightSwitch = null;
                }
                if (flashlightSwitch != null) {
                    ((SwitchCompat) flashlightSwitch).setClickable(isFlashlightOverlay);
                }

                // setupView is applied to vibrationRow with a GameRefreshLambda only when
                // isShowVibrationAnimation is true; a false flag leaves the row as it was, since
                // nothing here undoes an earlier setup.
                if (isDoubleClapModified) {
                    ConstraintLayout doubleClapArea;
                    if (gameFragment.binding != null) {
                        doubleClapArea = ((FragmentGameBinding) gameFragment.binding).vibrationRow;
                    } else {
                        doubleClapArea = null;
                    }
                    if (doubleClapArea != null) {
                        SupportKt.setupView(
                                doubleClapArea,
                                new GameRefreshLambda(gameFragment)
                        );
                    }
                }

                // Likewise flashlightRow gets a GameUpdateLambda only when
                // isShowFlashlightAnimation is true.
                if (isClickClapModified) {
                    ConstraintLayout clapArea;
                    if (gameFragment.binding != null) {
                        clapArea = ((FragmentGameBinding) gameFragment.binding).flashlightRow;
                    } else {
                        clapArea = null;
                    }
                    if (clapArea != null) {
                        SupportKt.setupView(
                                clapArea,
                                new GameUpdateLambda(gameFragment)
                        );
                    }
                }

                // Receives hasAskedCamera as assigned above from state.j.
                if (isAssistantName) {
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity, so this branch depends on the fragment being attached whenever
                    // isRequestCameraPermission is true.
                    final FragmentActivity activity = gameFragment.requireActivity();
                    SupportKt.bindFlashState(
                            activity,
                            gameFragment.hasAskedCamera,
                            new AccessCamRefLambda(gameFragment.getAnalytics()),
                            new GameSwitchReference(gameFragment),
                            NoOpLambda.INSTANCE
                    );
                }

                // SeekBar.setProgress clamps to the bar's range, so an out-of-range sensitivity
                // count shows at the nearest end instead of failing.
                SeekBar seekBar;
                if (gameFragment.binding != null) {
                    seekBar = ((FragmentGameBinding) gameFragment.binding).sensitivitySeekBar;
                } else {
                    seekBar = null;
                }
                if (seekBar != null) {
                    seekBar.setProgress(sensitivity);
                }

                // The hand hint needs both isShowHandAnimation and adController.canShowHandHint().
                // handHintShown is reset to false before the view is shown, and the listener is
                // attached before startAnimation, so it receives the animation's start as well as
                // its end.
                if (showTutorialHand) {
                    final AdController adManager = gameFragment.adController;
                    if (adManager.canShowHandHint()) {
                        gameFragment.getViewModel().handHintShown = false;
                        final FragmentGameBinding gameBinding = (FragmentGameBinding) gameFragment.binding;
                        if (gameBinding != null) {
                            ImageView handView = gameBinding.handView;
                            handView.setVisibility(View.VISIBLE);
                            final Animation handAnimation = AnimationUtils.loadAnimation(gameFragment.requireContext(), R.anim.sense_hand);
                            handAnimation.setAnimationListener(new GameFragmentAnimationListener(gameFragment));
                            // binding is read a second time for the animation, and that read has
                            // its own null check, so a binding cleared between the two reads skips
                            // only the animation.
                            final FragmentGameBinding animBinding = (FragmentGameBinding) gameFragment.binding;
                            if (animBinding != null) {
                                ImageView animHandView = animBinding.handView;
                                if (animHandView != null) {
                                    animHandView.startAnimation(handAnimation);
                                }
                            }
                        }
                    }
                }
                break;
            case 8:
                // Only the error and consent subtypes are handled; any other PolicyEvent leaves
                // the form unchanged.
                BaseBindingFragment privacyPolicyFragment = (PrivacyPolicyFragment) target;
                final PolicyEvent policyEvent = (PolicyEvent) event;

                if (policyEvent instanceof PolicyEvent.PolicyErrorEvent) {
                    String errorMessage = ((PolicyEvent.PolicyErrorEvent) policyEvent).message;
                    // An error event with a null message shows nothing.
                    if (errorMessage != null) {
                        SupportKt.showMessage(privacyPolicyFragment, errorMessage);
                    }
                } else if (policyEvent instanceof PolicyEvent.PolicyConsentEvent) {
                    PolicyEvent.PolicyConsentEvent consentEvent = (PolicyEvent.PolicyConsentEvent) policyEvent;
                    boolean policyConsent = consentEvent.isPolicyApply;
                    boolean personalizationConsent = consentEvent.isPersonalizationAds;

                    // checkPolicyStatus reflects isPolicyApply and checkPersonalAds reflects
                    // isPersonalizationAds. Keep this mapping if the layout changes.
                    CheckBox secondCheckBox;
                    // Each checkbox update is skipped on its own when the binding is null, so the
                    // two boxes are set together only while the view exists.
                    if (privacyPolicyFragment.binding != null) {
                        secondCheckBox = ((FormBinding) privacyPolicyFragment.binding).checkPolicyStatus;
                    } else {
                        secondCheckBox = null;
                    }
                    if (secondCheckBox != null) {
                        ((CheckBox) secondCheckBox).setChecked(policyConsent);
                    }

                    AppCompatCheckBox firstCheckBox;
                    if (privacyPolicyFragment.binding != null) {
                        firstCheckBox = ((FormBinding) privacyPolicyFragment.binding).checkPersonalAds;
                    } else {
                        firstCheckBox = null;
                    }
                    if (firstCheckBox != null) {
                        ((CheckBox) firstCheckBox).setChecked(personalizationConsent);
                    }
                }
                break;
            case 9:
                BaseActivity baseActivity = (BaseActivity) target;
                AdEvent adEvent = (AdEvent) event;

                // Only ShowRewardedAdEvent is acted on. The formats are tried in a fixed order,
                // rewarded, then rewarded interstitial, then plain interstitial, and the first one
                // reported loaded is shown, so a loaded rewarded ad always wins.
                if (adEvent instanceof AdEvent.ShowRewardedAdEvent) {
                    ContentData contentData = ((AdEvent.ShowRewardedAdEvent) adEvent).contentData;
                    AdController adController = baseActivity.getAdManager();

                    // Posted before any ad checks, so it goes out even when adShowing is true and
                    // nothing is shown.
                    baseActivity.getAdsViewModel().getUiEvents().setValue(AdEvent.ClearedEvent.INSTANCE);

                    // Ads are attempted only when adShowing is false.
                    if (!baseActivity.getAdShowing()) {
                        // The load checks use the controller fetched above, while each branch
                        // fetches getAdManager() again for the show call and its callbacks.
                        if (adController.isRewardedLoaded()) {
                            AdController finalAdController = baseActivity.getAdManager();
                            // Five callbacks go to the rewarded show; revenue, show, fail and
                            // earned get contentData, while the dismiss action gets only the
                            // activity.
                            finalAdController.showRewardedAd(
                                    baseActivity,
                                    new RewardedRevenueAction(baseActivity, finalAdController, contentData),
                                    new RewardedShowAction(baseActivity, contentData, finalAdController),
                                    new AdDismissAction(baseActivity),
                                    new RewardedFailAction(baseActivity, contentData, finalAdController),
                                    new RewardedEarnedAction(baseActivity, contentData, finalAdController)
                            );
                        } else if (adController.isRewardedInterstitialLoaded()) {
                            AdController finalAdController = baseActivity.getAdManager();
                            // In the rewarded interstitial path contentData goes to the show, fail
                            // and earned callbacks but not to revenue or close.
                            finalAdController.showRewardedInterstitialAd(
                                    baseActivity,
                                    new RewardedInterRevenueAction(baseActivity, finalAdController),
                                    new RewardedInterShowAction(baseActivity, contentData, finalAdController),
                                    new RewardedInterCloseAction(baseActivity),
                                    new RewardedInterFailAction(baseActivity, contentData),
                                    new RewardedInterEarnedAction(baseActivity, contentData, finalAdController)
                            );
                        } else if (adController.isInterstitialLoaded()) {
                            AdController finalAdController = baseActivity.getAdManager();
                            // The interstitial path has no earned callback, and contentData
                            // reaches only InterDismissAction, so any work tied to the requested
                            // item happens on dismiss.
                            finalAdController.showInterstitialAdOnDismiss(
                                    baseActivity,
                                    new InterRevenueAction(baseActivity, finalAdController),
                                    new InterShowAction(baseActivity, finalAdController),
                                    new InterFailAction(baseActivity),
                                    new InterDismissAction(baseActivity, contentData, finalAdController)
                            );
                        } else {
                            // With nothing loaded the user sees the adv_no_loaded toast, and
                            // ErrorAdLogger is launched in the activity's lifecycleScope, which
                            // cancels it if the activity is destroyed before it finishes.
                            AdController finalAdController = baseActivity.getAdManager();
                            String noLoadedMessage = baseActivity.getString(R.string.adv_no_loaded);
                            SupportKt.showToast(baseActivity, noLoadedMessage);

                            final ErrorAdLogger errorAdLogger = new ErrorAdLogger(baseActivity, contentData, finalAdController);

                            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, errorAdLogger);
                        }
                    }
                }
                break;
            case 10:
                SaleRewardFragment saleRewardFragment = (SaleRewardFragment) target;
                SettingsState settingsState = (SettingsState) event;

                // The watched count comes from getSensitivityLevel and is shown out of 2; for
                // example, a count of 1 makes the title the watch string followed by " (1/2)".
                final int rewardCount = settingsState.getSensitivityLevel();
                String rewardMessage = saleRewardFragment.getString(R.string.watch)
                        + " (" + rewardCount + "/2)";
                TextView titleView;
                if (saleRewardFragment.binding != null) {
                    titleView = saleRewardFragment.binding.title;
                } else {
                    titleView = null;
                }
                if (titleView != null) {
                    titleView.setText(rewardMessage);
                }

                // Only a count of exactly 2 ends the flow: the title has already been set to
                // (2/2), then the dialog is dismissed with dismissAllowingStateLoss, which does
                // not throw after state is saved, the thanks screen is posted and the count is
                // reset. A count above 2 only updates the title.
                if (rewardCount == 2) {
                    saleRewardFragment.dismissAllowingStateLoss();

                    MainViewModel mainViewModel = saleRewardFragment.getPurchaseViewModel();
                    mainViewModel.navState.setValue(NavigationEvent.SaleRewardThanksEvent.INSTANCE);

                    SettingsViewModel settingsViewModel = saleRewardFragment.getRewardViewModel();
                    // The reset to 0 is launched in the settings view model's scope after navState
                    // is set, so it runs asynchronously and does not hold up navigation.
                    BuildersKt.launch(
                            settingsViewModel.getScope(),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> SetCountRewardWatchedKt.setCountRewardWatched(settingsViewModel, 0, continuation));
                }
                break;
            case 11:
                SaleVipFirstFragment saleFragment = (SaleVipFirstFragment) target;
                BillingState billingState = (BillingState) event;

                // priceTextView and captionView are the same caption view: the price is written
                // first and the view is then made visible, while the progress view is hidden, so
                // the caption replaces the loader once billing data arrives.
                String priceText = billingState.getPrice();
                TextView priceTextView;
                if (saleFragment.binding != null) {
                    priceTextView = ((OnboardingBinding) saleFragment.binding).caption;
                } else {
                    priceTextView = null;
                }
                if (priceTextView != null) {
                    ((TextView) priceTextView).setText(priceText);
                }

                View captionView;
                if (saleFragment.binding != null) {
                    captionView = ((OnboardingBinding) saleFragment.binding).caption;
                } else {
                    captionView = null;
                }
                if (captionView != null) {
                    captionView.setVisibility(View.VISIBLE);
                }

                View progressView;
                if (saleFragment.binding != null) {
                    progressView = ((OnboardingBinding) saleFragment.binding).progress;
                } else {
                    progressView = null;
                }
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }

                ViewGroup headerView;
                if (saleFragment.binding != null) {
                    headerView = ((OnboardingBinding) saleFragment.binding).header;
                } else {
                    headerView = null;
                }
                if (headerView != null) {
                    // The header's click listener is set on every BillingState, replacing any
                    // listener set by an earlier event.
                    headerView.setOnClickListener(new SaleClickListener(saleFragment, 3));
                }
                break;
            default:
                // Reached by kind 13 and by any kind without its own case; for the latter the cast
                // to SenseFragmentLogic fails.
                SenseFragmentLogic senseFragmentLogic = (SenseFragmentLogic) target;
                SettingsState settingsState1 = (SettingsState) event;

                SeekBar seekBar1;
                if (senseFragmentLogic.binding != null) {
                    seekBar1 = ((SliderBinding) senseFragmentLogic.binding).seekBar;
                } else {
                    seekBar1 = null;
                }
                if (seekBar1 != null) {
                    // The slider shows getSensitiveCount, the same value the game screen puts on
                    // its sensitivity bar, so both screens agree for one state.
                    seekBar1.setProgress(settingsState1.getSensitiveCount());
                }

                // listening takes state.b, the same field the game screen reads as hasAccess.
                senseFragmentLogic.listening = settingsState1.isStartService();
                break;
        }
    }

    public void c() {
        // Ignores kind and casts to i2_2, matching the kind 2 constructor; nothing happens unless
        // a session k is set.
        com.my.target.i2_2 interstitialAd = (com.my.target.i2_2) target;
        com.my.target.k1_2 session = interstitialAd.k;
        if (session != null) {
            BillingViewModel billing = interstitialAd.b;
            // Calls d() and then d(billing) on the session's c, then a() on the session itself,
            // all before the field is cleared.
            session.c.d();
            session.c.d(billing);
            interstitialAd.k.a();
            // Clearing k makes a second call do nothing, because the null check above then fails.
            interstitialAd.k = null;
        }
    }

    /**
     * TarsosDSP's onset callback, on the detector thread. Kind 12 (ServiceDetector) hands the clap
     * to the service's scope (onWhistleDetected counts it for the double-clap window and reacts).
     */
    @Override
    public void handleOnset(double time, double salience) {
        switch (kind) {
            case 12:
                ServiceDetector serviceDetector = (ServiceDetector) target;
                // time and salience are not passed on; each onset launches its own coroutine in
                // the detector's scope, so several onsets in quick succession give several
                // launched coroutines.
                kotlinx.coroutines.BuildersKt.launch(serviceDetector.getScope(),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) ->
                                service.OnWhistleDetectedCoroutineKt.onWhistleDetected(
                                        serviceDetector, continuation));
                break;
            // Every kind other than 12 ignores onsets.
            default:
                break;
        }
    }
}
