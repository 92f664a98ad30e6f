// Stand-in for PageIndicatorView com.rd.PageIndicatorView (not served): only the members the app calls.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the selected page; draws nothing. */
public class PageIndicatorView extends View {
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }
}
