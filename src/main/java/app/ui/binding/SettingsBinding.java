/*
 * Binds a settings screen whose root is a ScrollView. Its fields cover button layouts and dividers
 * for each setting, switches, lock icons, choice panels, a volume seek bar and a few text views.
 * The constructor receives seventy-one views grouped by type and stores a subset by position, so
 * any change to the parameter list shifts which view each field receives. Within each group, the
 * stored fields follow the alphabetical order of their names. getRoot returns the outer
 * ScrollView, not scrollSettings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    public final SwitchCompat switchSafeEnergy;

    /**
     * Holds the second ScrollView argument, the forty-second in the list, which is stored
     * separately from root, the first argument.
     */
    public final ScrollView scrollSettings;

    public final SwitchCompat switchVibration;

    public final View dividerDoubleClap;

    public final View dividerFlashlight;

    public final View dividerMoreGames;

    public final View dividerMusic;

    public final View dividerRate;

    public final View dividerSafeEnergy;

    public final View dividerTheme;

    public final View dividerVibration;

    public final View dividerVolume;

    /**
     * Taken from the second image view group, where it is the third of eleven members. The sixth,
     * seventh and eleventh to sixteenth image views are not stored.
     */
    public final ImageView iconLockFlashlight;

    public final ImageView iconLockTheme;

    public final ImageView iconLockVibration;

    public final SwitchCompat switchDoubleClap;

    public final ConstraintLayout buttonVibration;

    public final ConstraintLayout buttonDoubleClap;

    public final ConstraintLayout panelChoosePrank;

    public final ConstraintLayout panelChooseVibration;

    public final ConstraintLayout buttonSafeEnergy;

    public final ConstraintLayout buttonFlashlight;

    public final ConstraintLayout buttonMoreGames;

    public final ConstraintLayout panelChooseFlashlight;

    public final ConstraintLayout buttonTheme;

    public final ConstraintLayout buttonRate;

    public final ConstraintLayout panelChooseMusic;

    public final ScrollView root;

    public final AppCompatTextView textPrivacyPolicy;

    public final AppCompatTextView textAppVersion;

    public final AppCompatTextView textChooseFlashlight2;

    public final AppCompatTextView textChooseVibration2;

    public final SwitchCompat switchFlashlight;

    public final AppCompatSeekBar seekBarVolume;

    /**
     * Arguments arrive in type groups: one ScrollView, five image views, nine layouts, a
     * LinearLayout, nine Views, eleven image views, five layouts, a second ScrollView, the seek
     * bar, four switches and twenty-four text views. The first five image views, the LinearLayout
     * and twenty of the text views are never stored.
     */
    public SettingsBinding(ScrollView scrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, LinearLayout linearLayout, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14, ScrollView scrollView2, AppCompatSeekBar appCompatSeekBar, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24) {
        this.root = scrollView;
        // The seven button fields take seven of the first nine layouts, in alphabetical order of
        // their names.
        this.buttonDoubleClap = constraintLayout;
        this.buttonFlashlight = constraintLayout2;
        this.buttonMoreGames = constraintLayout3;
        // buttonRate is the sixth layout, because the fourth and fifth are skipped.
        this.buttonRate = constraintLayout6;
        this.buttonSafeEnergy = constraintLayout7;
        this.buttonTheme = constraintLayout8;
        this.buttonVibration = constraintLayout9;
        // All nine View arguments are stored, one per divider. Each divider's argument position
        // matches its alphabetical rank among the divider names.
        this.dividerDoubleClap = view;
        this.dividerFlashlight = view2;
        this.dividerMoreGames = view3;
        this.dividerMusic = view4;
        this.dividerRate = view5;
        this.dividerSafeEnergy = view6;
        this.dividerTheme = view7;
        this.dividerVibration = view8;
        this.dividerVolume = view9;
        // The flashlight, theme and vibration lock icons are the eighth, ninth and tenth image views, in
        // that order.
        this.iconLockFlashlight = imageView8;
        this.iconLockTheme = imageView9;
        this.iconLockVibration = imageView10;
        // The panels take the tenth to thirteenth layouts, which are the first four of the second
        // layout group. The fourteenth layout is not stored.
        this.panelChooseFlashlight = constraintLayout10;
        this.panelChooseMusic = constraintLayout11;
        this.panelChoosePrank = constraintLayout12;
        this.panelChooseVibration = constraintLayout13;
        this.scrollSettings = scrollView2;
        // The seek bar is the only AppCompatSeekBar argument, so no other view of that type can
        // land in its slot.
        this.seekBarVolume = appCompatSeekBar;
        // The switches bind in the order double clap, flashlight, safe energy, then vibration.
        this.switchDoubleClap = switchCompat;
        this.switchFlashlight = switchCompat2;
        this.switchSafeEnergy = switchCompat3;
        this.switchVibration = switchCompat4;
        // The text fields take the first, third, ninth and seventeenth text views.
        this.textAppVersion = appCompatTextView;
        this.textChooseFlashlight2 = appCompatTextView3;
        this.textChooseVibration2 = appCompatTextView9;
        this.textPrivacyPolicy = appCompatTextView17;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
