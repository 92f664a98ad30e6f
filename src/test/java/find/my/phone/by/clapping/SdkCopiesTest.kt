/*
 * Exercises four helper classes carried for the ad SDK, each on its own with a bare context. It
 * covers merging positioned items into a container, snapping a list child to the top, clearing a
 * press highlight on cancel, and chaining stack-trace filters. None of the tests launches the app
 * or shares state with another.
 */
package find.my.phone.by.clapping

import ads.AdContainer
import ads.GravitySnapHelper
import ads.PositionedItem
import ads.PressHighlightTouchListener
import ads.PressableView
import ads.TouchConfig
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import imageloader.StackTraceFilter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stacktrace.TraceFilter

/** The ad SDK's own helpers that the app carries: merging, snapping, press highlight, trace trimming. */
@RunWith(RobolectricTestRunner::class)
class SdkCopiesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mergedItemsStaySortedByPosition() {
        // Items differ only in their value, which the container is expected to sort by.
        fun item(at: Float) = PositionedItem("playheadReachedValue", "u").apply { value = at }
        val into = AdContainer().apply { addItem(item(5f)) }
        // Merging 1 and 3 into a container that holds 5, then adding 4, must give 1, 3, 4, 5, so
        // both the merge and the add keep the order.
        into.mergeWithScale(AdContainer().apply { addItem(item(1f)); addItem(item(3f)) }, 0f)
        into.addItem(item(4f))
        assertEquals(listOf(1f, 3f, 4f, 5f), into.secondaryItems.map { it.value })
    }

    @Test
    fun topGravitySnapsAlongTheVerticalAxis() {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
        }
        // The list is not attached to a window, so it is measured and laid out by hand. At 500 by
        // 500 px it shows the first five 100 px rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)
        val helper = GravitySnapHelper(Gravity.TOP).apply { attachToRecyclerView(list) }
        val manager = list.layoutManager!!
        // The second row's top edge is at y = 100, so snapping it to the top takes 0 horizontally
        // and 100 vertically.
        assertArrayEquals(intArrayOf(0, 100), helper.calculateDistanceToFinalSnap(manager, manager.getChildAt(1)!!))
    }

    @Test
    fun aCancelledPressClearsTheContentHighlight() {
        val view = PressableView(context).apply { contentView = View(context) }
        val listener = PressHighlightTouchListener(view, TouchConfig(), {})
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A cancel that follows a down, with no up, must still restore the content's background to
        // opaque white.
        listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertEquals(0xFFFFFFFF.toInt(), (view.contentView.background as ColorDrawable).color)
    }

    @Test
    fun traceFiltersAreChained() {
        val trace = Array(4) { StackTraceElement("C", "m$it", null, it) }
        val dropFirst = TraceFilter { it.copyOfRange(1, it.size) }
        // Each of the two chained filters drops one frame, so m0 and m1 go and m2 and m3 remain.
        assertArrayEquals(trace.copyOfRange(2, 4), StackTraceFilter(2, arrayOf(dropFirst, dropFirst)).filter(trace))
    }
}
