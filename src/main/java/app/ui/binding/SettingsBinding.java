package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the settings screen. Its fields map to constructor arguments by position, not by name, so
 * the order must stay aligned with the layout.
 */
public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    public final SwitchCompat autoplaySwitch;

    /**
     * The second ScrollView argument, separate from root, which is the first.
     */
    public final ScrollView content;

    public final SwitchCompat darkModeSwitch;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    public final View divider9;

    public final ImageView iconLockFlashlight;

    public final ImageView iconLockTheme;

    public final ImageView iconLockVibration;

    public final SwitchCompat notificationsSwitch;

    public final ConstraintLayout rowAbout;

    public final ConstraintLayout rowAccount;

    public final ConstraintLayout rowAutoplay;

    public final ConstraintLayout rowData;

    public final ConstraintLayout rowLanguage;

    public final ConstraintLayout rowNotifications;

    public final ConstraintLayout rowPrivacy;

    public final ConstraintLayout rowSound;

    public final ConstraintLayout rowStorage;

    public final ConstraintLayout rowTheme;

    public final ConstraintLayout rowVibration;

    public final ScrollView root;

    public final AppCompatTextView titleAbout;

    public final AppCompatTextView versionText;

    public final AppCompatTextView titlePrivacy;

    public final AppCompatTextView titleTheme;

    public final SwitchCompat vibrationSwitch;

    public final AppCompatSeekBar volumeSlider;

    /**
     * Unused arguments are the fourth, fifth and fourteenth layouts, the LinearLayout, all image
     * views except the eighth to tenth, and all but four text views.
     */
    public SettingsBinding(ScrollView scrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, LinearLayout linearLayout, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14, ScrollView scrollView2, AppCompatSeekBar appCompatSeekBar, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24) {
        this.root = scrollView;
        this.rowAccount = constraintLayout;
        this.rowNotifications = constraintLayout2;
        this.rowPrivacy = constraintLayout3;
        // rowTheme is the sixth layout, because the fourth and fifth are skipped.
        this.rowTheme = constraintLayout6;
        this.rowLanguage = constraintLayout7;
        this.rowStorage = constraintLayout8;
        this.rowAbout = constraintLayout9;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = view3;
        this.divider4 = view4;
        this.divider5 = view5;
        this.divider6 = view6;
        this.divider7 = view7;
        this.divider8 = view8;
        this.divider9 = view9;
        // The account, privacy and theme icons are the eighth, ninth and tenth image views, in
        // that order.
        this.iconLockFlashlight = imageView8;
        this.iconLockTheme = imageView9;
        this.iconLockVibration = imageView10;
        this.rowSound = constraintLayout10;
        this.rowVibration = constraintLayout11;
        this.rowAutoplay = constraintLayout12;
        this.rowData = constraintLayout13;
        this.content = scrollView2;
        this.volumeSlider = appCompatSeekBar;
        // The switches bind in the order notifications, vibration, autoplay, then dark mode.
        this.notificationsSwitch = switchCompat;
        this.vibrationSwitch = switchCompat2;
        this.autoplaySwitch = switchCompat3;
        this.darkModeSwitch = switchCompat4;
        // The title fields take the first, third, ninth and seventeenth text views.
        this.versionText = appCompatTextView;
        this.titlePrivacy = appCompatTextView3;
        this.titleTheme = appCompatTextView9;
        this.titleAbout = appCompatTextView17;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
