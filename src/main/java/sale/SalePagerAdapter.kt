/*
 * Supplies a three-page sale carousel. The adapter creates one SalePageFragment for each position.
 * Each page takes its icon, title and text from three parallel resource arrays, indexed by the
 * position stored in its arguments. The count of 3 must match the length of those arrays, or
 * indexing throws.
 */
package sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import find.my.phone.by.clapping.databinding.FragmentSalePageBinding
import find.my.phone.by.clapping.R

class SalePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return SalePageFragment.Companion.newInstance(position)
    }

    class SalePageFragment : Fragment() {

        private var _binding: FragmentSalePageBinding? = null

        /** Kept in the arguments, so a page restored after rotation or process death keeps it. */
        private val position: Int get() = requireArguments().getInt("position")

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflated without attaching to the container, because the pager attaches the returned
            // root itself.
            return FragmentSalePageBinding.inflate(inflater, container, false).also { _binding = it }.root
        }

        override fun onDestroyView() {
            // Cleared so the fragment holds no views after they are destroyed, and onViewCreated
            // reads the binding only through a null-safe let.
            _binding = null
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            _binding?.let { binding ->
                binding.iconImageView.setImageResource(icons[position])
                binding.textInfo.setText(titles[position])
                binding.textInfo2.setText(texts[position])
            }
        }

        companion object {
            private val icons = intArrayOf(
                R.drawable.sale_icon_no_ads,
                R.drawable.sale_icon_key,
                R.drawable.sale_icon_theme
            )

            private val titles = intArrayOf(
                R.string.new_new_sale_page0_title,
                R.string.new_new_sale_page1_title,
                R.string.new_new_sale_page2_title
            )

            private val texts = intArrayOf(
                R.string.new_new_sale_page0_text,
                R.string.new_new_sale_page1_text,
                R.string.new_new_sale_page2_text
            )

            fun newInstance(position: Int): SalePageFragment {
                val fragment = SalePageFragment()

                // Stored under the "position" key that the position getter reads back.
                fragment.arguments = Bundle().apply { putInt("position", position) }

                return fragment
            }
        }

    }

}
