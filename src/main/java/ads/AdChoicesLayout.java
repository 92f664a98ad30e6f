/*
 * Frame layout that wraps a single AdChoicesView. The wrapped view gets 2 dp of padding on every
 * side and a fixed height of 17 dp. The layout can optionally be measured at a forced size.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdChoicesLayout extends FrameLayout {
    public final AdChoicesView adChoicesView;

    public int forcedWidth;

    public int forcedHeight;

    public AdChoicesLayout(final Context context) {
        super(context, null, 0);

        adChoicesView = new AdChoicesView(context);

        final int padding = ViewUtils.dipToPx(2, context);

        adChoicesView.setPadding(padding, padding, padding, padding);
        adChoicesView.setFixedHeight(ViewUtils.dipToPx(17, context));

        addView(adChoicesView);
    }

    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forcing applies only when both forcedWidth and forcedHeight are positive; zero or a
        // negative value in either leaves the parent's specs untouched. With forcedWidth 120 and
        // forcedHeight 40, the layout measures up to 120 px wide but exactly 40 px tall.
        if (forcedWidth > 0 && forcedHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(forcedWidth, MeasureSpec.AT_MOST);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(forcedHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
