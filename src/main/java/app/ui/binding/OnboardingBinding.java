/*
 * Gives named access to the views of a paged onboarding screen: a ViewPager2, its
 * PageIndicatorView, a ProgressBar, header, card and bottom layouts, an avatar image and a
 * caption. The constructor takes fourteen views and keeps nine of them. getRoot returns the first
 * argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public final class OnboardingBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView avatar;

    public final ConstraintLayout bottom;

    public final AppCompatTextView caption;

    public final ConstraintLayout card;

    public final ConstraintLayout header;

    public final PageIndicatorView indicator;

    public final ViewPager2 pager;

    public final ProgressBar progress;

    public final ConstraintLayout root;

    /**
     * The first and third text views, the fourth layout and the second and third image views are
     * not stored. caption is the thirteenth argument, the middle one of the three text views.
     */
    public OnboardingBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView2, ImageView imageView3, PageIndicatorView pageIndicatorView, ViewPager2 viewPager2, ProgressBar progressBar, ConstraintLayout constraintLayout5, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.header = constraintLayout2;
        this.avatar = imageView;
        this.card = constraintLayout3;
        this.indicator = pageIndicatorView;
        this.pager = viewPager2;
        this.progress = progressBar;
        this.bottom = constraintLayout5;
        this.caption = appCompatTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
