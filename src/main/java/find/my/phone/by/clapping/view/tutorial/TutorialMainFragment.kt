/*
 * Runs the three-page tutorial in a ViewPager2. A FragmentStateAdapter creates the pages, and the
 * next button either moves one page on or finishes. Finishing logs the event, then leaves by
 * popping the back stack or, if nothing can be popped, by opening the main screen.
 */
package find.my.phone.by.clapping.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listeners.BaseBindingFragment
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.databinding.FragmentTutorialMainBinding
import tutorial.SenseFragmentLogic
import tutorial.TutorialMainPage0Fragment
import tutorial.TutorialMainPage1Fragment

/** The tutorial: three pages (what it does, the switches, the sensitivity); the last leads to the main screen. */
class TutorialMainFragment : BaseBindingFragment<FragmentTutorialMainBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTutorialMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logTutorialStart()
        val b = binding ?: return
        b.tutorialPager.adapter = object : FragmentStateAdapter(this) {
            // Must agree with the last index checked in the click handler: three pages means
            // indexes 0 to 2.
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TutorialMainPage0Fragment()
                1 -> TutorialMainPage1Fragment()
                else -> SenseFragmentLogic()
            }
        }
        b.buttonTutorialNext.setOnClickListener {
            val page = b.tutorialPager.currentItem
            // Example: on page 1 the pager moves to 2. On page 2 the tap finishes instead.
            if (page < 2) b.tutorialPager.currentItem = page + 1 else finish()
        }
    }

    private fun finish() {
        analytics.logTutorialFinish()
        val nav = findNavController()
        // popBackStack returns false when there is nothing to pop, such as on a first start, so
        // the main screen is opened instead.
        if (!nav.popBackStack()) nav.navigate(R.id.gameFragment)
    }
}
