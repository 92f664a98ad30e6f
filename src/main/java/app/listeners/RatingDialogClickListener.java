/*
 * Click listener for DialogRatingFragment. Ids 0 and 1 both dismiss the dialog, and any other id
 * calls showThanksLayer without dismissing the dialog here.
 */
package app.listeners;

import android.view.View;

import find.my.phone.by.clapping.view.DialogRatingFragment;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int id;
    public final DialogRatingFragment fragment;

    public RatingDialogClickListener(DialogRatingFragment dialogFragment, int id) {
        this.id = id;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                DialogRatingFragment dialogFragment = this.fragment;
                int defaultInt = DialogRatingFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // dismissAllowingStateLoss does not throw if the host state is already saved, as
                // plain dismiss would. The dismissal can then be lost when that state is restored.
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                DialogRatingFragment dialogFragment = this.fragment;
                int defaultInt = DialogRatingFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                DialogRatingFragment dialogFragment = this.fragment;
                int defaultInt = DialogRatingFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Unlike ids 0 and 1, this branch leaves dismissal to the fragment.
                dialogFragment.showThanksLayer();
                return;
            }
        }
    }
}
