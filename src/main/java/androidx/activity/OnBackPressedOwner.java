package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of an {@link OnBackPressedDispatcher}.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    /** Return the {@link OnBackPressedDispatcher} for this owner. */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
