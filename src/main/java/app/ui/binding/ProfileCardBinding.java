/*
 * Keeps four views of a profile card layout out of the ten the constructor receives: the root, a
 * body layout, a footer layout and a title. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout body;

    public final ConstraintLayout footer;

    public final ConstraintLayout root;

    public final AppCompatTextView title;

    public ProfileCardBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout3, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.body = constraintLayout2;
        this.footer = constraintLayout3;
        // title takes the last argument, which is the second text view. The first text view, the
        // image views and the CardView are not stored.
        this.title = appCompatTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
