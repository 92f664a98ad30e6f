package find.my.phone.by.clapping.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.datastore.ThemePreferences
import app.listeners.BaseBindingFragment
import app.listeners.ThemeClickListener
import content.ContentData
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.databinding.FragmentThemesBinding
import find.my.phone.by.clapping.viewmodel.appstates.SharedFlowState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.SettingsViewModel
import javax.inject.Inject

/**
 * The colour themes: Theme0 is free, the others are locked until a rewarded ad unlocks them. The
 * chosen theme is stored and the activity is recreated with it.
 */
class ThemesFragment : BaseBindingFragment<FragmentThemesBinding>() {

    @Inject
    lateinit var themePreferences: ThemePreferences

    private val settingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentThemesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Each theme has two clickable parts (row, icon): ids 2n and 2n + 1
        listOf(b.buttonTheme0, b.iconTheme0, b.buttonTheme1, b.iconTheme1, b.buttonTheme2, b.iconTheme2, b.buttonTheme3, b.iconTheme3)
            .forEachIndexed { id, v -> v.setOnClickListener(ThemeClickListener(this, id)) }
        settingsViewModel.settingsState.observe(viewLifecycleOwner) { state ->
            val locked = if (state.isPremiumActive) View.GONE else View.VISIBLE
            binding?.let {
                it.iconLockTheme0.visibility = View.GONE
                it.iconLockTheme1.visibility = locked
                it.iconLockTheme2.visibility = locked
                it.iconLockTheme3.visibility = locked
            }
        }
        // A rewarded ad unlocked the themes: the locks go
        sharedViewModel.sharedFlow.onEach { if (it == SharedFlowState.Ready) settingsViewModel.onRewardEarned() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        settingsViewModel.refreshState()
    }

    fun applyTheme(themeId: Int) {
        analytics.logThemesButton("Themes")
        val unlocked = settingsViewModel.settingsState.value?.isPremiumActive ?: false
        if (themeId != R.style.Theme0 && !unlocked) {
            // Locked: a rewarded ad unlocks the themes
            sharedViewModel.showRewardedAd(ContentData(null, getString(R.string.themes_title), null, THEME_KEY, THEME_KEY))
            return
        }
        themePreferences.setThemeId(themeId)
        // The dialogs read the theme from the app_name preferences
        requireContext().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
            .edit().putInt("THEME_PREFERENCES", themeId).apply()
        requireActivity().recreate()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val THEME_KEY = "THEME"
    }
}
