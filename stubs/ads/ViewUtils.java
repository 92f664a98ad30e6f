// Stand-in for myTarget SDK internal ads.ViewUtils (not served): only the members called.
package ads;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    public static int dipToPx(int dip, Context context) {
        return (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    public static Point getScreenSize(Context context) {
        return new Point(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    public static void setViewIdResourceName(View view, String name) {
        view.setContentDescription(name);
    }

    public static double getVisiblePercent(View view) {
        Rect rect = new Rect();
        if (view == null || view.getWidth() * view.getHeight() == 0 || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        return 100.0 * rect.width() * rect.height() / (view.getWidth() * view.getHeight());
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static void measure(View view, int width, int height, int mode) {
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        }
    }

    public static void layoutCenter(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            int l = left + (right - left - view.getMeasuredWidth()) / 2;
            int t = top + (bottom - top - view.getMeasuredHeight()) / 2;
            view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
        }
    }

    public static void layoutTopLeft(View view, int top, int left) {
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    public static void layoutTopRight(View view, int top, int right) {
        view.layout(right - view.getMeasuredWidth(), top, right, top + view.getMeasuredHeight());
    }

    public static void layoutBottomLeft(View view, int bottom, int left) {
        view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
    }

    public static void layoutBottomRight(View view, int bottom, int right) {
        view.layout(right - view.getMeasuredWidth(), bottom - view.getMeasuredHeight(), right, bottom);
    }

    public static void layoutStacked(int top, int left, int step, int spacing, View... views) {
        for (View view : views) {
            layoutTopLeft(view, top, left);
            top += view.getMeasuredHeight() + spacing;
        }
    }
}
