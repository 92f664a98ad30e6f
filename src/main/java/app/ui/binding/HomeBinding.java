/*
 * Holds the views of a home screen layout built in two shapes, marked by variant 0 or 1 according
 * to the constructor used. Both shapes fill the root, title, content, toolbar, back button and
 * badge fields. Only variant 0 stores a container and a navigation bar; variant 1 leaves container
 * null and sets navigation to null. Callers that touch container or navigation need to know which
 * constructor built the binding. a() and getRoot() return the root for either variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;

public final class HomeBinding implements ViewBinding {
    public final ImageView buttonBack;

    public final ImageView badge;

    // Only set by the layout variant that has a container.
    public Object container;

    public final ConstraintLayout content;

    public final ConstraintLayout toolbar;

    public final BottomNavigationView navigation;

    public final ConstraintLayout root;

    public final AppCompatTextView title;

    public final int variant;

    /**
     * Variant 0 keeps every argument except the FragmentContainerView, which is not stored.
     */
    public HomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, FragmentContainerView fragmentContainerView, BottomNavigationView bottomNavigationView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout3) {
        this.variant = 0;
        this.root = constraintLayout;
        this.container = frameLayout;
        this.buttonBack = imageView;
        this.badge = imageView2;
        this.content = constraintLayout2;
        this.navigation = bottomNavigationView;
        this.title = appCompatTextView;
        this.toolbar = constraintLayout3;
    }

    /**
     * Variant 1 keeps the root, the first text view, the second layout, both ImageViews and the
     * third layout. The AppCompatImageView, the CardView and the second text view are not stored.
     */
    public HomeBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, CardView cardView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView2) {
        this.variant = 1;
        this.root = constraintLayout;
        this.title = appCompatTextView;
        this.content = constraintLayout2;
        this.buttonBack = imageView;
        this.badge = imageView2;
        this.toolbar = constraintLayout3;
        // This assignment is required because a final field must be set in every constructor.
        // container needs no assignment, because it is non-final and defaults to null.
        this.navigation = null;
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
