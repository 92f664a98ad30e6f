/*
 * One click listener class serves several GameFragment views. Ids 0 and 6 toggle double clap, 2
 * and the default toggle the flashlight, and 3 and 7 toggle vibration, each pair passing false and
 * true. Id 1 is the main button, which stops or starts the search, and ids 4 and 5 open the melody
 * settings through MainViewModel.navigateWithAd, logging their own analytics events first. Any id
 * from 8 up, or any negative id, falls to the default flashlight branch with true.
 */
package app.listeners;

import android.view.View;

import app.ads.BaseActivity;
import app.ads2.MainViewModel;
import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.GameFragment;

public final class GameClickListener implements View.OnClickListener {
    // Selects which view's action this listener runs.
    public final int id;
    public final GameFragment fragment;

    public GameClickListener(GameFragment gameFragment, int id) {
        this.id = id;
        this.fragment = gameFragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment gameFragment = this.fragment;
        switch (this.id) {
            case 0: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.onDoubleClapToggled(false);
                // Analytics are logged after the toggle, tagged with the screen name Game; the 6
                // branch does the same.
                gameFragment.getAnalytics().logToggleClapButton("Game");
                return;
            }
            case 1: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // The counter is incremented on every main-button click, before the branch below,
                // so both starting and stopping count.
                BaseActivity.interstitialCount++;
                // While listening, the click switches searching off instead of checking the
                // microphone permission.
                if (gameFragment.listening) {
                    // The fragment is told first, then the shared view model's searching flag is
                    // cleared.
                    gameFragment.showSearchOff();
                    gameFragment.getViewModel().setSearching(false);
                } else {
                    gameFragment.checkMicPermission();
                }
                // Logged on both paths, after the listening check.
                gameFragment.getAnalytics().logMainButton("Game");
                return;
            }
            case 2: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.onFlashlightToggled(false);
                return;
            }
            case 3: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.onVibrationToggled(false);
                return;
            }
            case 4: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Logging comes before navigation so the event is recorded even if navigateWithAd
                // fails.
                gameFragment.getAnalytics().logMainCategoryButton("Game", 0);
                MainViewModel mainViewModel = gameFragment.getStateViewModel();
                String string = gameFragment.getString(R.string.settings_melody);
                // Throws if getString returns null, before navigation.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_melody)");
                // Both navigation ids pass the same settings_melody title. Only the route key
                // differs: MUSIC here and PRANK_MUSIC for id 5.
                mainViewModel.navigateWithAd("MUSIC", string);
                return;
            }
            case 5: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.getAnalytics().logMainPrankButton("Game");
                MainViewModel mainViewModel = gameFragment.getStateViewModel();
                String string = gameFragment.getString(R.string.settings_melody);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_melody)");
                mainViewModel.navigateWithAd("PRANK_MUSIC", string);
                return;
            }
            case 6: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                gameFragment.onDoubleClapToggled(true);
                gameFragment.getAnalytics().logToggleClapButton("Game");
                return;
            }
            case 7: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Pairs with id 3, which passes false for the same toggle.
                gameFragment.onVibrationToggled(true);
                return;
            }
            default: {
                int keyDefault = GameFragment.KEY_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                // Reached by id 8 and by every id not listed above; pairs with id 2, which passes
                // false.
                gameFragment.onFlashlightToggled(true);
                return;
            }
        }
    }
}
