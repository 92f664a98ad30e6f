package chooser

import content.ContentData

/** Taps in a content list: on the row ([onClick]) or on its status icon ([onAction]). */
interface OnContentItemListener {
    fun onAction(item: ContentData)
    fun onClick(item: ContentData)
}
