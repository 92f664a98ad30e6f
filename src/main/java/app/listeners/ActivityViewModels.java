/*
 * Returns the ViewModelStore of the activity hosting the fragment, so view models taken from it
 * are shared by that activity's fragments.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModels {
    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, expression);
        return viewModelStore;
    }
}
