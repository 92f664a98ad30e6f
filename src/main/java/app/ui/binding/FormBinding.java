package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the form layout views, one field per constructor argument. a() returns the root
 * ConstraintLayout.
 */
public final class FormBinding implements ViewBinding {
    public final AppCompatTextView caption;

    public final AppCompatCheckBox firstCheck;

    public final ConstraintLayout footer;

    public final AppCompatTextView heading;

    public final TextView message;

    public final ConstraintLayout root;

    public final ScrollView scroll;

    public final AppCompatCheckBox secondCheck;

    public final AppCompatTextView subheading;

    /**
     * Several arguments share a type: heading before subheading, and the first check box before
     * the second. Swapping them still compiles but binds the wrong view.
     */
    public FormBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, ScrollView scrollView, ConstraintLayout constraintLayout2, TextView textView, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.heading = appCompatTextView;
        this.subheading = appCompatTextView2;
        this.firstCheck = appCompatCheckBox;
        this.secondCheck = appCompatCheckBox2;
        this.scroll = scrollView;
        this.footer = constraintLayout2;
        this.message = textView;
        this.caption = appCompatTextView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
