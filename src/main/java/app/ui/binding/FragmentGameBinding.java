/*
 * Inflates the main game layout and looks up its views once, exposing them as final fields. The
 * constructor resolves every id through find, which throws on any missing view, so a binding
 * exists only when the layout contains all of them. The constructor is private, so inflate is the
 * only way to create a binding, and getRoot returns the ScrollView root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import find.my.phone.by.clapping.R;

/**
 * The main (game) screen, layout fragment_game: listening button and state, the double clap,
 * vibration and flashlight rows (the last two with their lock overlays), sensitivity and its hand
 * hint, and the two melody choosers.
 */
public final class FragmentGameBinding implements ViewBinding {
    /**
     * Cast from the inflated view, so the layout's root must be a ScrollView or construction fails
     * with a ClassCastException.
     */
    public final ScrollView root;
    public final TextView buttonStart;
    public final ImageView imageSearch;
    public final TextView textStatus;
    public final ConstraintLayout doubleClapRow;
    public final SwitchCompat clapSwitch;
    public final ImageView clapIcon;
    /** The vibration row (its hint animation ends when it is touched). */
    public final ConstraintLayout vibrationRow;
    public final SwitchCompat vibrationSwitch;
    public final ImageView vibrationIcon;
    /**
     * Typed as a plain View, so any view class can serve as the overlay in the layout.
     */
    public final View vibrationOverlay;
    /** The flashlight row (its hint animation ends when it is touched). */
    public final ConstraintLayout flashlightRow;
    public final SwitchCompat flashlightSwitch;
    public final ImageView flashlightIcon;
    public final View flashlightOverlay;
    public final SeekBar sensitivitySeekBar;
    public final ImageView handView;
    public final ConstraintLayout buttonMusic;
    public final ConstraintLayout buttonPrank;

    private FragmentGameBinding(View view) {
        root = (ScrollView) view;
        buttonStart = find(view, R.id.button_start);
        imageSearch = find(view, R.id.image_search);
        textStatus = find(view, R.id.text_status);
        // Field and id names differ here: doubleClapRow is button_double_clap, and the vibration
        // and flashlight rows likewise use button_* ids.
        doubleClapRow = find(view, R.id.button_double_clap);
        clapSwitch = find(view, R.id.switch_double_clap);
        clapIcon = find(view, R.id.icon_double_clap);
        vibrationRow = find(view, R.id.button_vibration);
        vibrationSwitch = find(view, R.id.switch_vibration);
        vibrationIcon = find(view, R.id.icon_vibration);
        vibrationOverlay = find(view, R.id.overlay_vibration);
        flashlightRow = find(view, R.id.button_flashlight);
        flashlightSwitch = find(view, R.id.switch_flashlight);
        flashlightIcon = find(view, R.id.icon_flashlight);
        flashlightOverlay = find(view, R.id.overlay_flashlight);
        sensitivitySeekBar = find(view, R.id.seek_bar_sensitivity);
        handView = find(view, R.id.icon_hand);
        buttonMusic = find(view, R.id.button_music);
        buttonPrank = find(view, R.id.button_prank);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // The message carries the resource name of the missing id. For example, a layout without
        // switch_vibration fails naming that entry, before any later field is set.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static FragmentGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The constructor receives what inflate returns: the inflated root, or the parent itself
        // when attachToParent is true and parent is non-null.
        return new FragmentGameBinding(inflater.inflate(R.layout.fragment_game, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
