/*
 * Moves the fragment's indicator to the pager's selected page, and does nothing while the
 * fragment's binding is null.
 */
package sale

import androidx.viewpager2.widget.ViewPager2
import find.my.phone.by.clapping.view.sale.SaleVipFirstFragment

class SalePageChangeListener(private val fragment: SaleVipFirstFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding?.indicator?.setSelection(position);
    }
}
