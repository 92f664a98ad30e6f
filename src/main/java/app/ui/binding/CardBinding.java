/*
 * Holds the views of a card layout that comes in two shapes, told apart by the variant field that
 * each constructor sets. Variant 0 comes from the constructor taking two text views, and variant 1
 * from the one taking a plain View and two image views. The badge and panel fields are typed
 * Object because their view class differs between the shapes, so a reader checks variant before
 * casting. Both a() and getRoot() return the same root layout whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds an AppCompatTextView when variant is 0 and an ImageView when variant is 1.
     */
    public final Object badge;

    public final ImageView icon;

    public final AppCompatTextView label;

    public final Object panel;

    public final ConstraintLayout root;

    public final int variant;

    public CardBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.variant = 0;
        this.root = constraintLayout;
        this.icon = imageView;
        this.panel = constraintLayout2;
        this.label = appCompatTextView;
        this.badge = appCompatTextView2;
    }

    public CardBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, AppCompatTextView appCompatTextView, ImageView imageView2) {
        this.variant = 1;
        this.root = constraintLayout;
        this.panel = view;
        this.icon = imageView;
        this.label = appCompatTextView;
        this.badge = imageView2;
    }

    public View a() {
        switch (this.variant) {
            case 0:
                return getRoot();
            default:
                return getRoot();
        }
    }

    public ConstraintLayout getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
