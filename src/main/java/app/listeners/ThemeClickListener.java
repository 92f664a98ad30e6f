/*
 * Click listener for ThemesFragment that maps its id to a style resource and passes it to
 * applyTheme. Ids 0 and 1 give Theme0, 2 and 3 give Theme1, 4 and 5 give Theme2, and 6 gives
 * Theme3, as does every other id through the default branch.
 */
package app.listeners;

import android.view.View;

import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.ThemesFragment;

public final class ThemeClickListener implements View.OnClickListener {
    public final int id;
    public final ThemesFragment fragment;

    public ThemeClickListener(ThemesFragment themesFragment, int id) {
        this.id = id;
        this.fragment = themesFragment;
    }

    @Override
    public final void onClick(View view) {
        ThemesFragment themesFragment = this.fragment;
        switch (this.id) {
            case 0: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                // applyTheme receives an R.style resource id, not a theme index.
                themesFragment.applyTheme(R.style.Theme0);
                return;
            }
            case 1: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme0);
                return;
            }
            case 2: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme1);
                return;
            }
            case 3: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme1);
                return;
            }
            case 4: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme2);
                return;
            }
            case 5: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme2);
                return;
            }
            case 6: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme3);
                return;
            }
            // Catches 7 and every id outside 0 to 6, negatives included, so any unlisted id
            // selects Theme3.
            default: {
                int defaultIndex = ThemesFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                themesFragment.applyTheme(R.style.Theme3);
                return;
            }
        }
    }
}
