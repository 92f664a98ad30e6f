/*
 * Keeps direct references to the views of a form: two text buttons, two check boxes, a scroll
 * view, an inner layout and two text views. The constructor only stores its nine arguments, and
 * getRoot returns the first one. Every argument is kept, so each field maps to exactly one
 * parameter position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final AppCompatTextView textRules;

    public final AppCompatCheckBox checkPersonalAds;

    /**
     * The inner layout from the seventh argument. getRoot returns root, the first argument, and
     * never this one.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView buttonAccept;

    public final TextView textPrivacyPolicy;

    public final ConstraintLayout root;

    public final ScrollView privacyScrollView;

    public final AppCompatCheckBox checkPolicyStatus;

    public final AppCompatTextView buttonPrivacyPolicy;

    /**
     * Several arguments share a type: accept before privacy policy, and the first check box before
     * the second. Swapping them still compiles but binds the wrong view.
     */
    public FormBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, ScrollView scrollView, ConstraintLayout constraintLayout2, TextView textView, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.buttonAccept = appCompatTextView;
        this.buttonPrivacyPolicy = appCompatTextView2;
        this.checkPersonalAds = appCompatCheckBox;
        this.checkPolicyStatus = appCompatCheckBox2;
        this.privacyScrollView = scrollView;
        this.rootLayout = constraintLayout2;
        // This is the only plain TextView argument. An AppCompatTextView still fits this slot,
        // because that class extends TextView.
        this.textPrivacyPolicy = textView;
        this.textRules = appCompatTextView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
