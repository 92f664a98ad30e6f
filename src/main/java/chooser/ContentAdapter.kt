/*
 * Binds a list of ContentData to rows of the item_content layout, letting ListAdapter and DiffUtil
 * work out which rows change when a new list is submitted. One ContentController per tap target is
 * built once and shared by every row: taps on the row reach OnContentItemListener.onClick, taps on
 * the status icon reach onAction. Each bind pairs the matching controller with the row's current
 * item in a TaggedClickListener.
 */
package chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.TaggedClickListener
import content.ContentController
import content.ContentData
import find.my.phone.by.clapping.databinding.ItemContentBinding

/** Rows of a content list: icon, name and status (locked, unlocked or chosen). */
class ContentAdapter(private val listener: OnContentItemListener) :
    ListAdapter<ContentData, ContentAdapter.Holder>(Diff) {

    class Holder(val binding: ItemContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The item is not captured here: the lambda gets it as its argument, so one controller serves
     * every row.
     */
    private val rowClick = ContentController { listener.onClick(it) }
    private val statusClick = ContentController { listener.onAction(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            item.icon?.let { icon.setImageResource(it) }
            title.text = item.itemNameHeader
            item.statusIcon?.let { status.setImageResource(it) }
            // A recycled holder may still show an older row's status icon, so it is cleared when
            // this item has none.
            if (item.statusIcon == null) status.setImageDrawable(null)
            // Listeners are set again on every bind so a recycled holder reports the item it shows
            // now, not the one it was created for.
            root.setOnClickListener(TaggedClickListener(rowClick, item))
            status.setOnClickListener(TaggedClickListener(statusClick, item))
        }
    }

    private object Diff : DiffUtil.ItemCallback<ContentData>() {
        /**
         * Rows are matched by listName, so an entry whose status icon changes keeps its row and is
         * only rebound, because the data-class equality below then differs.
         */
        override fun areItemsTheSame(oldItem: ContentData, newItem: ContentData) = oldItem.listName == newItem.listName
        override fun areContentsTheSame(oldItem: ContentData, newItem: ContentData) = oldItem == newItem
    }
}
