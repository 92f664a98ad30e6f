/*
 * Routes app-wide LiveData values onto MainActivity, with the branch chosen by the kind given at
 * construction. Kind 0 maps each NavigationEvent to a navigation call, including an interstitial
 * gate that either shows an ad and leaves navigation to the ad callbacks or navigates at once.
 * Kind 1 applies HeaderEvent values to the title, header button, toolbar and bottom bar. Every
 * other kind applies SettingsState to the banner, the overlay and the badge. The same object also
 * acts as the bottom-navigation item listener, and that part behaves the same for every kind.
 */
package app.ads;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.activity.MainActivity;
import find.my.phone.by.clapping.view.service.ServiceDetector;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.event.HeaderEvent;
import app.event.NavigationEvent;
import app.event.SettingsState;
import app.listeners.ActionFragmentSplashToPrivacyPolicyFragment;
import app.listeners.ActionGameFragmentToContentChooseFragment;
import app.listeners.Refresh;
import app.listeners.SettingsToContentChooseAction;
import app.listeners.SettingsToPrivacyPolicyAction;
import app.music.InnerMusicListAction;
import kotlin.jvm.internal.Intrinsics;
import support.SupportKt;
import app.ui.binding.HomeBinding;
import ads2.AdController;
import startup.InitializationException;

import java.util.Objects;

public final class NavigationStateObserver implements Observer<Object>, NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;
    /**
     * Selects which onChanged branch runs and so which type the observed value is cast to. If kind
     * and the observed LiveData don't match, the cast fails with ClassCastException.
     */
    public final int kind;

    public NavigationStateObserver(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    /** Kind 3: a bottom-navigation item opens its destination (the item id). */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Title and item id are forwarded to the activity. Returning true tells the navigation bar
        // to show the item as selected.
        this.activity.sendScreenEvent(String.valueOf(item.getTitle()), item.getItemId());
        return true;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        NavDestination currentDestination;
        Integer destinationId = null;
        // This variable is reused per branch. In NavigateBackEvent it flags whether to show the
        // bottom bar. In the settings branch it is the badge visibility, where 0 means visible.
        int i = 0;
        // These view locals stay null unless a header branch finds the view in the binding. The
        // null checks further down depend on that starting value.
        ConstraintLayout constraintLayout = null;
        AppCompatTextView appCompatTextView = null;
        AppCompatTextView appCompatTextView2 = null;
        // Kind 0 expects NavigationEvent, kind 1 expects HeaderEvent, and every other value
        // expects SettingsState.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                Objects.requireNonNull(mainActivity);
                // a cleared event needs no navigation
                if (navigationEvent instanceof NavigationEvent.ClearedEvent) {
                    return;
                }
                // Home stops the detector service, sends the activity to the splash fragment,
                // calls clearState on the event view model, and only then recreates the activity.
                if (navigationEvent instanceof NavigationEvent.HomePressedEvent) {
                    mainActivity.stopService(new Intent(mainActivity, ServiceDetector.class));
                    mainActivity.navigateAndRemember(R.id.fragmentSplash, false);
                    mainActivity.getEventViewModel().clearState();
                    mainActivity.recreate();
                } else if (navigationEvent instanceof NavigationEvent.SaleRewardThanksEvent) {
                    mainActivity.navigateIfNotCurrent(R.id.saleRewardThanksFragment);
                } else if (navigationEvent instanceof NavigationEvent.ShowSplashInterstitialAdEvent) {
                    NavigationEvent.ShowSplashInterstitialAdEvent showSplashInterstitialAdEvent = (NavigationEvent.ShowSplashInterstitialAdEvent) navigationEvent;
                    String nextScreen = showSplashInterstitialAdEvent.nextScreen;
                    NavigationEvent mainNavState = showSplashInterstitialAdEvent.mainNavState;
                    Intrinsics.checkNotNullParameter(nextScreen, "nextFragment");
                    Intrinsics.checkNotNullParameter(mainNavState, "navState");
                    AdController adManager = mainActivity.getAdManager();
                    // State is cleared and nextFragment is stored before any branch below runs.
                    // The analytics calls that follow read the screen name from this activity
                    // field, not from the event.
                    mainActivity.getEventViewModel().clearState();
                    mainActivity.nextFragment = nextScreen;
                    // Ad-free users never see the ad. This path sends mainNavState back through
                    // the view model, while every other path in this event calls
                    // navigateFromSplash directly.
                    if (adManager.isAdFree()) {
                        mainActivity.getEventViewModel().sendNavState(mainNavState);
                    } else if (BaseActivity.interstitialCount > 0 && adManager.isInterstitialLoaded() && !mainActivity.interstitialShowing) {
                        // An ad shows only when the frequency is positive, one is loaded and none
                        // is already showing. This branch does not navigate itself; mainNavState
                        // goes to the dismissed and skipped callbacks instead.
                        AdController adController = mainActivity.getAdManager();
                        // The null check matters because analytics is logged only when a screen
                        // name is stored. The ad is shown either way.
                        String screen = mainActivity.nextFragment;
                        if (screen != null) {
                            mainActivity.getAnalytics().logInterstitialTrigger(screen, adController.getSplashInterstitialId());
                        }
                        adController.showSplashInterstitial(mainActivity,
                                new SplashAdRevenueCallback(mainActivity, adController),
                                new SplashAdDismissedCallback(mainActivity, mainNavState, adController),
                                new SplashAdShownCallback(mainActivity, adController),
                                new SplashAdFailedCallback(mainActivity, adController),
                                new SplashAdShowingCallback(mainActivity),
                                new SplashAdSkippedCallback(mainActivity, mainNavState));
                    } else if (BaseActivity.interstitialCount > 0 && !adManager.isInterstitialLoaded()) {
                        AdController adController = mainActivity.getAdManager();
                        mainActivity.navigateFromSplash(mainNavState);
                        String screen = mainActivity.nextFragment;
                        if (screen != null) {
                            mainActivity.getAnalytics().logInterstitialTrigger(screen, adController.getSplashInterstitialId());
                            // The failure log is wrapped so that an exception while reading the
                            // error code or logging is swallowed. By this point navigation has
                            // already run.
                            try {
                                mainActivity.getAnalytics().logInterstitialFail(screen, adController.getSplashInterstitialId(), adController.getInterstitialErrorCode());
                            } catch (Exception e) {
                                // ignored
                            }
                        }
                    } else {
                        // Covers a frequency of zero or less, and a loaded ad while another
                        // interstitial is still showing, because the loaded check above fails for
                        // the latter. Example: interstitialCount 0 with a loaded ad ends here, and
                        // so does count 2 with a loaded ad while interstitialShowing is true. Both
                        // navigate without logging.
                        mainActivity.navigateFromSplash(mainNavState);
                    }
                } else if (navigationEvent instanceof NavigationEvent.ShowInterstitialAdEvent) {
                    // Same gate as the splash event, but it uses the regular interstitial id and
                    // showInterstitial. Every path without an ad calls navigateAfterInterstitial,
                    // the ad-free path included.
                    NavigationEvent.ShowInterstitialAdEvent showInterstitialAdEvent = (NavigationEvent.ShowInterstitialAdEvent) navigationEvent;
                    String nextScreen = showInterstitialAdEvent.nextScreen;
                    NavigationEvent mainNavState = showInterstitialAdEvent.mainNavState;
                    Intrinsics.checkNotNullParameter(nextScreen, "nextFragment");
                    Intrinsics.checkNotNullParameter(mainNavState, "navState");
                    AdController adManager = mainActivity.getAdManager();
                    mainActivity.getEventViewModel().clearState();
                    mainActivity.nextFragment = nextScreen;
                    if (adManager.isAdFree()) {
                        mainActivity.navigateAfterInterstitial(mainNavState);
                    } else if (BaseActivity.interstitialCount > 0 && adManager.isInterstitialLoaded() && !mainActivity.interstitialShowing) {
                        AdController adController = mainActivity.getAdManager();
                        String screen = mainActivity.nextFragment;
                        if (screen != null) {
                            mainActivity.getAnalytics().logInterstitialTrigger(screen, adController.getInterstitialId());
                        }
                        adController.showInterstitial(mainActivity,
                                new InterstitialRevenueCallback(mainActivity, adController),
                                new InterstitialDismissedCallback(mainActivity, mainNavState, adController),
                                new InterstitialShownCallback(mainActivity, adController),
                                new InterstitialFailedCallback(mainActivity, adController),
                                new InterstitialShowingCallback(mainActivity),
                                new InterstitialSkippedCallback(mainActivity, mainNavState));
                    } else if (BaseActivity.interstitialCount > 0 && !adManager.isInterstitialLoaded()) {
                        // Navigation runs before the analytics calls, so a logging problem cannot
                        // hold the user on the current screen.
                        AdController adController = mainActivity.getAdManager();
                        mainActivity.navigateAfterInterstitial(mainNavState);
                        String screen = mainActivity.nextFragment;
                        if (screen != null) {
                            mainActivity.getAnalytics().logInterstitialTrigger(screen, adController.getInterstitialId());
                            // As in the splash event, any exception from the failure log is
                            // swallowed after navigation.
                            try {
                                mainActivity.getAnalytics().logInterstitialFail(screen, adController.getInterstitialId(), adController.getInterstitialErrorCode());
                            } catch (Exception e) {
                                // ignored
                            }
                        }
                    } else {
                        mainActivity.navigateAfterInterstitial(mainNavState);
                    }
                } else if (navigationEvent instanceof NavigationEvent.NavigateActivityToScreenEvent) {
                    // From here on, each event maps to one fixed destination or nav action. The
                    // event's consumed flag is passed to the helper unchanged.
                    mainActivity.navigateAndRemember(((NavigationEvent.NavigateActivityToScreenEvent) navigationEvent).screenId, navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.StartedEvent) {
                    // These lifecycle-named events carry no data. Here they only choose a
                    // transition between the splash, privacy-policy, sale and game screens.
                    mainActivity.navigateToItem(new ActionFragmentSplashToPrivacyPolicyFragment(true), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.StoppedEvent) {
                    mainActivity.navigateToItem(new ActionOnlyNavDirections(R.id.action_fragmentSplash_to_saleVipFragmentFirst), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.ResumedEvent) {
                    // Game-bound actions go through navigateToGame instead of navigateToItem. Each
                    // action id names the screen being left, so each event fits only one starting
                    // screen.
                    mainActivity.navigateToGame(new ActionOnlyNavDirections(R.id.action_fragmentSplash_to_gameFragment), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.PausedEvent) {
                    mainActivity.navigateToGame(new ActionOnlyNavDirections(R.id.action_saleVipFragmentFirst_to_gameFragment2), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.LoadedEvent) {
                    mainActivity.navigateToItem(new ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_saleVipFragmentFirst), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.FinishedEvent) {
                    mainActivity.navigateToGame(new ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_gameFragment), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.SettingsToPrivacyPolicyEvent) {
                    mainActivity.navigateToItem(new SettingsToPrivacyPolicyAction(false), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.RefreshPrivacyPolicyEvent) {
                    mainActivity.navigateToItem(new Refresh(true), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.SettingsToContentListScreenEvent) {
                    // The three list events differ only in the action class built from listName
                    // and itemNameHeader. Both strings are checked non-null before the action is
                    // built.
                    NavigationEvent.SettingsToContentListScreenEvent settingsToContentListScreenEvent = (NavigationEvent.SettingsToContentListScreenEvent) navigationEvent;
                    String listName = settingsToContentListScreenEvent.listName;
                    String itemNameHeader = settingsToContentListScreenEvent.itemNameHeader;
                    Intrinsics.checkNotNullParameter(listName, "contentName");
                    Intrinsics.checkNotNullParameter(itemNameHeader, "itemNameHeader");
                    mainActivity.navigateToItem(new SettingsToContentChooseAction(listName, itemNameHeader), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.GameToContentListScreenEvent) {
                    NavigationEvent.GameToContentListScreenEvent gameToContentListScreenEvent = (NavigationEvent.GameToContentListScreenEvent) navigationEvent;
                    String listName = gameToContentListScreenEvent.listName;
                    String itemNameHeader = gameToContentListScreenEvent.itemNameHeader;
                    Intrinsics.checkNotNullParameter(listName, "contentName");
                    Intrinsics.checkNotNullParameter(itemNameHeader, "itemNameHeader");
                    mainActivity.navigateToItem(new ActionGameFragmentToContentChooseFragment(listName, itemNameHeader), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.MusicToInnerMusicListScreenEvent) {
                    NavigationEvent.MusicToInnerMusicListScreenEvent musicToInnerMusicListScreenEvent = (NavigationEvent.MusicToInnerMusicListScreenEvent) navigationEvent;
                    String listName = musicToInnerMusicListScreenEvent.listName;
                    String itemNameHeader = musicToInnerMusicListScreenEvent.itemNameHeader;
                    Intrinsics.checkNotNullParameter(listName, "contentName");
                    Intrinsics.checkNotNullParameter(itemNameHeader, "itemNameHeader");
                    mainActivity.navigateToItem(new InnerMusicListAction(listName, itemNameHeader), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.SettingsToInfoPSMEvent) {
                    mainActivity.navigateToItem(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_infoPSMFragment), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.SettingsToThemesEvent) {
                    mainActivity.navigateToItem(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_themesFragment), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.SettingsToDialogRatingEvent) {
                    mainActivity.navigateToItem(new ActionOnlyNavDirections(R.id.action_settingsFragment_to_dialogRatingFragment), navigationEvent.consumed);
                } else if (navigationEvent instanceof NavigationEvent.NavigateBackEvent) {
                    // The flag is copied before clearState runs, then used after the back press.
                    boolean consumed = navigationEvent.consumed;
                    mainActivity.getEventViewModel().clearState();
                    NavController navController = mainActivity.navController;
                    // The current destination is read before the back press, so the check sees the
                    // screen being left, not the one returned to.
                    if (navController != null && (currentDestination = navController.getCurrentDestination()) != null) {
                        destinationId = currentDestination.getId();
                    }
                    // Leaving the info or tutorial screen brings the bottom bar back. Any other
                    // destination, or a missing controller or destination, leaves i at 0 and the
                    // bar untouched.
                    if ((destinationId != null && destinationId.intValue() == R.id.infoPSMFragment) || (destinationId != null && destinationId.intValue() == R.id.tutorialMainFragment)) {
                        i = 1;
                    }
                    if (i != 0) {
                        mainActivity.showBottomNavigation();
                    }
                    // The back press goes through the dispatcher, so registered back callbacks run
                    // before the default handling.
                    mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    // When consumed is set, navigateIfNotCurrent is then asked for the reward sale
                    // screen, after the back press.
                    if (consumed) {
                        mainActivity.navigateIfNotCurrent(R.id.saleRewardFragment);
                    }
                } else {
                    // Any NavigationEvent subtype not matched above throws, so each new subtype
                    // needs its own branch here.
                    throw new InitializationException();
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                HeaderEvent headerEvent = (HeaderEvent) obj;
                Objects.requireNonNull(mainActivity2);
                // A toast appears only when a message is present. An error event with a null
                // message is dropped with no feedback.
                if (headerEvent instanceof HeaderEvent.HeaderErrorEvent) {
                    String message = ((HeaderEvent.HeaderErrorEvent) headerEvent).message;
                    if (message != null) {
                        SupportKt.showToast(mainActivity2, message);
                    }
                } else if (headerEvent instanceof HeaderEvent.ClearHeaderEvent) {
                    mainActivity2.clearHeader();
                } else if (headerEvent instanceof HeaderEvent.ResetHeaderEvent) {
                    // Reset restores the full chrome: the bottom bar is made visible, its second
                    // menu item (index 1) is checked, the toolbar is made visible, and banner
                    // visibility is recomputed. Each view step is skipped when the binding is
                    // null.
                    HomeBinding homeBinding = mainActivity2.binding;
                    BottomNavigationView bottomNavigationView = homeBinding != null ? homeBinding.navigation : null;
                    if (bottomNavigationView != null) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                    HomeBinding homeBinding2 = mainActivity2.binding;
                    BottomNavigationView bottomNavigationView2;
                    Menu menu;
                    // The chain yields null when the binding, the navigation view or its menu is
                    // missing. getItem(1) also needs the menu to hold at least two items.
                    MenuItem item = (homeBinding2 == null || (bottomNavigationView2 = homeBinding2.navigation) == null || (menu = bottomNavigationView2.getMenu()) == null) ? null : menu.getItem(1);
                    if (item != null) {
                        item.setChecked(true);
                    }
                    HomeBinding homeBinding3 = mainActivity2.binding;
                    if (homeBinding3 != null) {
                        constraintLayout = homeBinding3.toolbar;
                    }
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.VISIBLE);
                    }
                    // Banner visibility is left to the ad controller to decide, not set here.
                    mainActivity2.getAdManager().updateBannerVisibility();
                } else if (headerEvent instanceof HeaderEvent.SetHeaderInfoEvent) {
                    // Unlike the back-button variant, this one also shows the bottom bar, and its
                    // header button opens the tutorial (ViewClickListener kind 0).
                    HeaderEvent.SetHeaderInfoEvent setHeaderInfoEvent = (HeaderEvent.SetHeaderInfoEvent) headerEvent;
                    String screenName = setHeaderInfoEvent.screenName;
                    int buttonBackIcon = setHeaderInfoEvent.buttonBackIcon;
                    mainActivity2.showBottomNavigation();
                    // The binding is read again for each view, so any step is skipped on its own
                    // when the binding or that view is null. Title, icon and click listener are
                    // independent.
                    HomeBinding homeBinding4 = mainActivity2.binding;
                    if (!(homeBinding4 == null || (appCompatTextView2 = homeBinding4.title) == null)) {
                        appCompatTextView2.setText(screenName);
                    }
                    HomeBinding homeBinding5 = mainActivity2.binding;
                    ImageView imageView;
                    if (!(homeBinding5 == null || (imageView = homeBinding5.buttonBack) == null)) {
                        imageView.setImageResource(buttonBackIcon);
                    }
                    HomeBinding homeBinding6 = mainActivity2.binding;
                    ImageView imageView2;
                    if (!(homeBinding6 == null || (imageView2 = homeBinding6.buttonBack) == null)) {
                        // A new listener replaces any earlier one on the same button, so the
                        // latest header event decides whether the button opens the tutorial or
                        // goes back.
                        imageView2.setOnClickListener(new ViewClickListener(mainActivity2, 0));
                    }
                } else if (headerEvent instanceof HeaderEvent.SetHeaderBackButtonEvent) {
                    // Leaves the bottom bar as it is, and the header button acts as a back button
                    // (ViewClickListener kind 1).
                    HeaderEvent.SetHeaderBackButtonEvent setHeaderBackButtonEvent = (HeaderEvent.SetHeaderBackButtonEvent) headerEvent;
                    String screenName = setHeaderBackButtonEvent.screenName;
                    int buttonBackIcon = setHeaderBackButtonEvent.buttonBackIcon;
                    HomeBinding homeBinding7 = mainActivity2.binding;
                    if (!(homeBinding7 == null || (appCompatTextView = homeBinding7.title) == null)) {
                        appCompatTextView.setText(screenName);
                    }
                    HomeBinding homeBinding8 = mainActivity2.binding;
                    ImageView imageView3;
                    if (!(homeBinding8 == null || (imageView3 = homeBinding8.buttonBack) == null)) {
                        imageView3.setImageResource(buttonBackIcon);
                    }
                    HomeBinding homeBinding9 = mainActivity2.binding;
                    ImageView imageView4;
                    if (!(homeBinding9 == null || (imageView4 = homeBinding9.buttonBack) == null)) {
                        // Same replacement rule: after this event, the button goes back until an
                        // info-style header event sets kind 0 again.
                        imageView4.setOnClickListener(new ViewClickListener(mainActivity2, 1));
                    }
                } else {
                    // Unmatched HeaderEvent subtypes throw, just as unmatched navigation events
                    // do.
                    throw new InitializationException();
                }
                return;
            default:
                BaseActivity baseActivity = this.activity;
                SettingsState settingsState = (SettingsState) obj;
                // isFirstlyStarted drives the banner and isCancelledBuy drives the overlay. These
                // two calls run even when the badge view is missing.
                baseActivity.getAdManager().setBannerEnabled(settingsState.isFirstlyStarted());
                baseActivity.getAdManager().setOverlayEnabled(settingsState.isCancelledBuy());
                HomeBinding homeBinding10 = baseActivity.binding;
                ImageView imageView5;
                if (!(homeBinding10 == null || (imageView5 = homeBinding10.badge) == null)) {
                    // 8 is View.GONE, so a cancelled purchase removes the badge from layout.
                    // Otherwise i keeps its starting value and the badge shows.
                    if (settingsState.isCancelledBuy()) {
                        i = 8;
                    }
                    imageView5.setVisibility(i);
                }
                return;
        }
    }
}
