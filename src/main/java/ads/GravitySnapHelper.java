/*
 * Snaps a RecyclerView's items to a chosen Gravity edge (START, END, TOP, BOTTOM) or to the
 * center, building on LinearSnapHelper. findSnapView picks the child nearest the target edge or
 * center through findSnapViewForGravity and findCenterView. calculateDistanceToFinalSnap turns
 * that child into a scroll offset, and createScroller animates the offset with its own speed and
 * interpolator. Orientation helpers are cached in fields and rebuilt whenever the layout manager
 * changes. calculateScrollDistance can cap fling length by a fixed pixel count or by a fraction of
 * the list size; both settings default to -1, meaning no cap.
 */
package ads;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller;
import androidx.recyclerview.widget.RecyclerView.State;

public class GravitySnapHelper extends LinearSnapHelper
{
	/**
	 * A Gravity constant. Any value other than the five handled ones makes findSnapViewForGravity
	 * return null, which turns snapping off.
	 */
	public int gravity;
	/**
	 * Passed to every snap animation in onTargetFound. A factor above 1 slows the end of the
	 * motion more than the plain curve does.
	 */
	public final DecelerateInterpolator interpolator;
	public RecyclerView recyclerView;
	public OrientationHelper verticalHelper;
	public OrientationHelper horizontalHelper;
	/**
	 * Pixel cap on fling distance. -1 means unset, and this value is ignored whenever
	 * flingDistanceFraction is set.
	 */
	public int fixedFlingDistance = -1;
	/**
	 * Fling cap as a fraction of the list's height or width; -1 means unset.
	 */
	public float flingDistanceFraction = -1.0f;
	/**
	 * Sets the snap animation speed; a larger value gives a slower scroll.
	 */
	public float millisPerInch = 60.0f;


	public GravitySnapHelper(int direction)
	{
		gravity = direction;
		interpolator = new DecelerateInterpolator(1.7f);
	}


	@Override
	public void attachToRecyclerView(@Nullable RecyclerView view)
	{
		if(view != null)
		{
			// The super call fails if another OnFlingListener is already set, so any existing one
			// is cleared first.
			view.setOnFlingListener(null);
			recyclerView = view;
		}
		else
		{
			recyclerView = null;
		}
		// Any failure from super is ignored, which leaves recyclerView set even if the snap
		// callbacks were not installed.
		try
		{
			super.attachToRecyclerView(view);
		}
		catch(Throwable ignored)
		{

		}
	}


	/**
	 * CENTER defers to super. Otherwise only a LinearLayoutManager gets an offset: in out[1] for
	 * TOP and BOTTOM, in out[0] for START and END.
	 */
	@Override
	public int[] calculateDistanceToFinalSnap(@NonNull LayoutManager layoutManager, @NonNull View targetView)
	{
		if(gravity == Gravity.CENTER)
			return super.calculateDistanceToFinalSnap(layoutManager, targetView);

		int[] out = new int[2];
		if(layoutManager instanceof LinearLayoutManager)
		{
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
			boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
			if(vertical && (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager))
				verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
			OrientationHelper helper = vertical ? verticalHelper : getHorizontalHelper(linearLayoutManager);
			int axis = vertical ? 1 : 0;
			// With 40 px start padding, a child starting at 100 gets 60, which aligns it just
			// after the padding. A child starting at 10 is below half the padding (20) and gets
			// 10, which aligns it with the raw edge.
			if(gravity == Gravity.START || gravity == Gravity.TOP)
			{
				int distance = helper.getDecoratedStart(targetView);
				out[axis] = distance >= helper.getStartAfterPadding() / 2 ? distance - helper.getStartAfterPadding() : distance;
			}
			else
			{
				// With end 1000 and end padding 40, the threshold is 1000 - 480 = 520. A child
				// ending at 900 gets -100, and one ending at 500 gets 500 - 40 = 460.
				int distance = helper.getDecoratedEnd(targetView);
				out[axis] = distance >= helper.getEnd() - ((helper.getEnd() - helper.getEndPadding()) / 2) ?
						helper.getDecoratedEnd(targetView) - helper.getEnd() : distance - helper.getEndPadding();
			}
		}
		// For any other layout manager the result stays {0, 0}, so no snap scroll happens.
		return out;
	}


	@Override
	public int[] calculateScrollDistance(int velocityX, int velocityY)
	{
		// Helpers are created lazily by the snap-finding methods, so before the first snap this
		// also falls back to super.
		if(recyclerView == null || (verticalHelper == null && horizontalHelper == null) ||
				(fixedFlingDistance == -1 && flingDistanceFraction == -1.0f))
		{
			return super.calculateScrollDistance(velocityX, velocityY);
		}
		int[] out = new int[2];
		Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
		int maxDistance = Integer.MAX_VALUE;
		if(recyclerView != null)
		{
			// The fraction wins over the fixed distance, and the vertical helper wins when both
			// helpers exist. For example, a height of 1000 and a fraction of 0.5 give a cap of
			// 500.
			if(flingDistanceFraction != -1.0f)
			{
				if(verticalHelper != null)
				{
					maxDistance = (int) (recyclerView.getHeight() * flingDistanceFraction);
				}
				else if(horizontalHelper != null)
				{
					maxDistance = (int) (recyclerView.getWidth() * flingDistanceFraction);
				}
			}
			else if(fixedFlingDistance != -1)
			{
				maxDistance = fixedFlingDistance;
			}
		}
		// The fling starts at 0,0 and is clamped to plus or minus maxDistance on both axes, so the
		// final position equals the capped travel distance.
		scroller.fling(0, 0, velocityX, velocityY, -maxDistance, maxDistance,
				-maxDistance, maxDistance);
		out[0] = scroller.getFinalX();
		out[1] = scroller.getFinalY();
		return out;
	}


	public final OrientationHelper getHorizontalHelper(@NonNull LayoutManager layoutManager)
	{
		// Rebuilt when a different layout manager is passed, so a helper tied to an old manager is
		// not reused.
		if(horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager)
		{
			horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
		}
		return horizontalHelper;
	}


	public final View findCenterView(LayoutManager layoutManager, OrientationHelper helper, int direction,
								boolean isCheckForFling)
	{
		View out = null;
		int childCount = layoutManager.getChildCount();
		if(childCount == 0 || !(layoutManager instanceof LinearLayoutManager))
		{
			return null;
		}
		LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
		// No snapping while a fling would only push past the edge of the list
		if(isCheckForFling)
		{
			// Set when the list already shows the item a fling would run into. That is the last
			// item for START or TOP in normal order and for END or BOTTOM when reversed, either
			// end for CENTER, and the first item otherwise.
			boolean isLastItemVisible;
			if(!manager.getReverseLayout() && gravity == Gravity.START || manager.getReverseLayout() && gravity == Gravity.END ||
					!manager.getReverseLayout() && gravity == Gravity.TOP || manager.getReverseLayout() && gravity == Gravity.BOTTOM)
			{
				isLastItemVisible = manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
			}
			else if(gravity == Gravity.CENTER)
			{
				isLastItemVisible = manager.findFirstCompletelyVisibleItemPosition() == 0 ||
						manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
			}
			else
			{
				isLastItemVisible = manager.findFirstCompletelyVisibleItemPosition() == 0;
			}
			if(isLastItemVisible)
			{
				return null;
			}
		}
		int absClosest = Integer.MAX_VALUE;
		int center;
		RecyclerView parent = recyclerView;
		// With clipToPadding, the reference is the middle of the padded area; for example, start
		// padding 20 and total space 960 give 500. Without it, the reference is half the full
		// size.
		if(parent != null && parent.getClipToPadding())
		{
			int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
			center = containerCenter;
		}
		else
		{
			int containerCenter = helper.getEnd() / 2;
			center = containerCenter;
		}
		// START measures each child's start from 0 and ignores padding. END and CENTER both
		// measure the child's center from the reference center.
		boolean isStartDirection = direction == Gravity.START;
		for(int i = 0; i < manager.getChildCount(); i++)
		{
			View child = manager.getChildAt(i);
			int childLeft = helper.getDecoratedStart(child);
			int distance;
			if(isStartDirection)
			{
				distance = Math.abs(childLeft);
			}
			else
			{
				int childCenter = childLeft + helper.getDecoratedMeasurement(child) / 2;
				distance = Math.abs(childCenter - center);
			}
			// Strict less-than keeps the earlier child when two distances tie.
			if(distance < absClosest)
			{
				absClosest = distance;
				out = child;
			}
		}
		return out;
	}


	/**
	 * TOP and BOTTOM reuse the START and END searches on the vertical helper, and CENTER searches
	 * with the horizontal helper.
	 */
	public final View findSnapViewForGravity(LayoutManager layoutManager, boolean checkForFling)
	{
		View out = null;
		if(gravity == Gravity.START)
		{
			OrientationHelper helper = getHorizontalHelper(layoutManager);
			out = findCenterView(layoutManager, helper, Gravity.START, checkForFling);
		}
		else if(gravity == Gravity.END)
		{
			OrientationHelper helper = getHorizontalHelper(layoutManager);
			out = findCenterView(layoutManager, helper, Gravity.END, checkForFling);
		}
		else if(gravity == Gravity.TOP)
		{
			if(verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager)
				verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
			out = findCenterView(layoutManager, verticalHelper, Gravity.START, checkForFling);
		}
		else if(gravity == Gravity.BOTTOM)
		{
			if(verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager)
				verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
			out = findCenterView(layoutManager, verticalHelper, Gravity.END, checkForFling);
		}
		else if(gravity == Gravity.CENTER)
		{
			OrientationHelper helper = getHorizontalHelper(layoutManager);
			out = findCenterView(layoutManager, helper, Gravity.CENTER, checkForFling);
		}
		return out;
	}


	/**
	 * Re-snaps at once under the new gravity, without the fling edge check, but only when attached
	 * to a list that has a layout manager.
	 */
	public void setGravity(int newGravity)
	{
		if(this.gravity == newGravity)
			return;
		this.gravity = newGravity;
		if(this.recyclerView == null || this.recyclerView.getLayoutManager() == null)
			return;
		LayoutManager layoutManager = this.recyclerView.getLayoutManager();
		View snapView = findSnapViewForGravity(layoutManager, false);
		if(snapView != null)
		{
			int[] distances = calculateDistanceToFinalSnap(layoutManager, snapView);
			this.recyclerView.smoothScrollBy(distances[0], distances[1]);
		}
	}


	/**
	 * Returns null unless the manager implements SmoothScroller.ScrollVectorProvider and a view is attached.
	 */
	@Nullable
	@Override
	public SmoothScroller createScroller(final LayoutManager layoutManager)
	{
		SmoothScroller out = null;
		if(layoutManager instanceof SmoothScroller.ScrollVectorProvider && recyclerView != null)
		{
			out = new LinearSmoothScroller(recyclerView.getContext())
			{
				@Override
				public float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics)
				{
					// Milliseconds per pixel; for example, 60 ms per inch at 480 dpi gives 0.125
					// ms per pixel.
					return millisPerInch / displayMetrics.densityDpi;
				}


				@Override
				public void onTargetFound(@NonNull View targetView, @NonNull State state,
											 @NonNull SmoothScroller.Action action)
				{
					if(recyclerView == null || recyclerView.getLayoutManager() == null)
						return;
					int[] snapDistances = GravitySnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
					final int dx = snapDistances[0];
					final int dy = snapDistances[1];
					// The duration comes from the larger of the two offsets. A zero offset yields
					// zero time and leaves the action unchanged.
					final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
					if(time > 0)
					{
						action.update(dx, dy, time, interpolator);
					}
				}


				@Override
				public int calculateTimeForDeceleration(int dx)
				{
					// Stretches the linear scroll time by about 3.3 and rounds up, so 6 ms of
					// scrolling becomes about 20 ms.
					return (int) Math.ceil(calculateTimeForScrolling(dx) / .3);
				}
			};
		}
		return out;
	}


	@Nullable
	@Override
	public View findSnapView(LayoutManager layoutManager)
	{
		// Runs with the fling edge check, so no snap view is returned while the list already shows
		// the relevant edge item.
		return findSnapViewForGravity(layoutManager, true);
	}
}
