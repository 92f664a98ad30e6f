/*
 * Binds a list row layout made of a root, a RecyclerView and a title, and stores each constructor
 * argument in order; getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final AppCompatTextView title;

    /**
     * No argument is dropped, so the fields match the parameter positions one to one.
     */
    public ListItemBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.list = recyclerView;
        this.title = appCompatTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
