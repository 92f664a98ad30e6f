/*
 * Shows the VIP offer after the first start. The view is inflated from
 * fragment_onboarding_simple_version, its views are looked up by id, and they are packed into an
 * OnboardingBinding. Once the view exists, a SalePagerAdapter fills the pager, a
 * SalePageChangeListener follows page changes, and taps on the bottom bar go to SaleClickListener
 * number 0. Billing state reaches the screen through ActionDispatcher.
 */
package find.my.phone.by.clapping.view.sale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ads.ActionDispatcher
import app.listeners.BaseBindingFragment
import app.ui.binding.OnboardingBinding
import com.rd.PageIndicatorView
import find.my.phone.by.clapping.R
import sale.SaleClickListener
import sale.SalePageChangeListener
import sale.SalePagerAdapter
import ui.EventViewModel

/**
 * The VIP offer after the first start: three pages of what it gives, the price (ActionDispatcher
 * kind 11 shows it and makes the header buy), and a way on to the main screen.
 */
class SaleVipFirstFragment : BaseBindingFragment<OnboardingBinding>() {

    val billingViewModel: EventViewModel by activityViewModels { viewModelFactory }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_simple_version, container, false)
        // A missing id throws a NullPointerException naming the resource, so a layout change fails
        // at inflation, not later.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val header = find<ConstraintLayout>(R.id.onboarding_header)
        val avatar = find<ImageView>(R.id.onboarding_avatar)
        val title = find<AppCompatTextView>(R.id.onboarding_title)
        val caption = find<AppCompatTextView>(R.id.onboarding_caption)
        // The binding takes its views by position. This layout has fewer views than slots, so
        // header, avatar and title each fill several slots and those fields point at the same
        // view.
        return OnboardingBinding(
            root, title, header, avatar, header, header, avatar, avatar,
            find<PageIndicatorView>(R.id.onboarding_indicator), find<ViewPager2>(R.id.onboarding_pager),
            find<ProgressBar>(R.id.onboarding_progress), find<ConstraintLayout>(R.id.onboarding_bottom), caption, title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logOfferShow("Sale")
        binding?.pager?.adapter = SalePagerAdapter(this)
        binding?.pager?.registerOnPageChangeCallback(SalePageChangeListener(this))
        binding?.bottom?.setOnClickListener(SaleClickListener(this, 0))
        // ActionDispatcher receives this fragment and is dropped with the view.
        billingViewModel.state.observe(viewLifecycleOwner, ActionDispatcher(this))
    }
}
