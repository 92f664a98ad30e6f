/*
 * Click handler for MainActivity buttons, with the action chosen by kind. Kind 0 clears the header
 * and opens the tutorial screen, kind 1 performs a back press, and every other kind toggles the
 * detection controller. NavigationStateObserver installs kinds 0 and 1 on the header button.
 */
package app.ads;

import android.view.View;

import find.my.phone.by.clapping.R;
import find.my.phone.by.clapping.view.activity.MainActivity;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ViewClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.clearHeader();
                NavController navController = mainActivity.navController;
                // Without a NavController the header is still cleared, but no navigation happens.
                if (navController != null) {
                    navController.navigate(R.id.tutorialMainFragment, null, null);
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // Goes through the activity's back handling, so it acts like the system back
                // button.
                mainActivity2.onBackPressed();
                return;
            default:
                // Reached for every kind other than 0 and 1.
                this.activity.getDetectionController().toggle();
                return;
        }
    }
}
