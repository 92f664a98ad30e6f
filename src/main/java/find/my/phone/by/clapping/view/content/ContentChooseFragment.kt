/*
 * Lists one content category's items and reacts to what the user does with them. The list comes
 * from a view model scoped to this fragment, which reports results, sounds, ads, errors and
 * navigation as UiEvents handled in one observer. Taps reach that view model through
 * ContentItemHandler, which logs analytics first for every item whose icon is not ic_block_ads.
 * Rewards from the activity-wide ad flow go to the settings view model, and a Ready state reloads
 * the list. Any settings change only redraws the rows already shown.
 */
package find.my.phone.by.clapping.view.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.event.UiEvent
import app.listeners.BaseBindingFragment
import chooser.ContentAdapter
import chooser.ContentChooseFragmentArgs
import chooser.ContentChooseFragmentDirections
import chooser.OnContentItemListener
import find.my.phone.by.clapping.R
import find.my.phone.by.clapping.databinding.FragmentChooseMusicBinding
import app.event.HeaderEvent
import find.my.phone.by.clapping.viewmodel.appstates.SharedFlowState
import support.showMessage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sound.ContentIdMapper
import app.sound.ScreenNameResolver
import content.ContentData
import sound.Sound
import ui.ContentViewModel
import ui.SettingsViewModel
import javax.inject.Inject

/**
 * Lists the items of one content category; choosing an item navigates once per fragment instance,
 * after which `navigated` blocks further navigation.
 */
class ContentChooseFragment: BaseBindingFragment<FragmentChooseMusicBinding>() {
    /**
     * Scoped to this fragment, so each nested copy of this screen created by the self-navigation
     * below keeps its own list and events.
     */
    val chooseViewModel by viewModels<ContentViewModel> {
        viewModelFactory
    }

    /**
     * Scoped to the activity, so its settings state is shared with other screens and outlives this
     * fragment.
     */
    private val settingsViewModel by activityViewModels<SettingsViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var contentIdMapper: ContentIdMapper

    @Inject
    lateinit var screenNameMapping: ScreenNameResolver

    @Inject
    lateinit var sound: Sound

    /**
     * Holds the header text only while a view exists, so onResume touches the header just when a
     * view is present.
     */
    private var contentName: String? = null

    var navigated = false

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChooseMusicBinding {
        return FragmentChooseMusicBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super, so a fragment kept on the back stack without a view does not hold
        // an old name.
        contentName = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to this screen, including coming back from a nested list, so the open
     * event is logged and the header set each time.
     */
    override fun onResume() {
        super.onResume()
        contentName?.let {
            analytics.logOpenEvent(screenNameMapping.getCategoryName(it), contentIdMapper.getContentId(it))

            stateViewModel.headerState.value =
                HeaderEvent.SetHeaderBackButtonEvent(it, R.drawable.ic_btn_back)
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header text is shown in the toolbar; the content name selects the items to load
        contentName = ContentChooseFragmentArgs.fromBundle(requireArguments()).itemNameHeader
        val key = ContentChooseFragmentArgs.fromBundle(requireArguments()).contentName
        // Tied to the view lifecycle, so events stop when the view is destroyed and resume for a
        // new view.
        chooseViewModel.uiState.observe(viewLifecycleOwner){
            when (it) {
                is UiEvent.SuccessGenerateListEvent -> (binding?.list?.adapter as ContentAdapter?)?.submitList(it.itemList)
                // A locked item: a rewarded ad (ActionDispatcher kind 9) unlocks it
                is UiEvent.ShowAdsEvent -> sharedViewModel.showRewardedAd(it.contentData)
                is UiEvent.PlaySoundEvent -> sound.playSound(it.fileName)
                is UiEvent.PlaySoundByDeviceEvent -> sound.playMediaUri(it.fileName)
                is UiEvent.ErrorEvent -> it.message?.let { message -> showMessage(this, message) }
                // `navigated` is set after the first navigation and this class never clears it, so later
                // choices are ignored.
                is UiEvent.NavigateInnerListEvent -> if (!navigated) {
                    // The screen opens another copy of itself for the chosen sub-category, passing
                    // its name and index as arguments.
                    val action = ContentChooseFragmentDirections.
                            actionContentChooseFragmentSelf(
                                it.firebaseCategoryName,
                            it.index
                            )
                    findNavController().navigate(action)
                    // Set only after navigate returns, so if navigate throws the flag stays false.
                    navigated = true
                }
            }
        }
        // Called after the observer is registered; the built list comes back as
        // SuccessGenerateListEvent.
        chooseViewModel.getContentItem(key)
        settingsViewModel.settingsState.observe(viewLifecycleOwner) {
            // Redraws every row without submitting a new list, so rows pick up settings-dependent
            // state.
            binding?.list?.adapter?.notifyDataSetChanged()
        }
        // Collected in the view's lifecycle scope, so a recreated view does not add a second
        // collector.
        sharedViewModel.sharedFlow.onEach {
            // A reward is recorded only while this view is alive, since collection stops with the
            // view's scope.
            if (it == SharedFlowState.RewardEarned){
                settingsViewModel.onRewardEarned()
            }
            // The unlocked item is stored: the list is built again
            if (it == SharedFlowState.Ready) chooseViewModel.getContentItem(key)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The adapter is set at the end, yet LiveData delivers only once the view lifecycle
        // reaches STARTED, which is after this method, so the first list finds it in place.
        binding?.list?.adapter = ContentAdapter(
            ContentItemHandler(this)
        )
        // With no animator, full redraws and list swaps happen without change animations.
        binding?.list?.itemAnimator = null

    }

    /**
     * Both callbacks end in the same onChooseItem call and differ only in which analytics event
     * they log.
     */
    class ContentItemHandler(private val fragment: ContentChooseFragment) : OnContentItemListener {
        override fun onAction(item: ContentData) {
            // Items with the ic_block_ads icon skip analytics but still reach the view model.
            if (item.icon != R.drawable.ic_block_ads) {
                fragment.analytics.logMainCategorySoundButton(
                    item.contentName,
                    fragment.contentIdMapper.getContentId(item.listName)
                )
            }
            fragment.chooseViewModel.onChooseItem(item)
        }

        override fun onClick(item: ContentData) {
            if (item.icon != R.drawable.ic_block_ads) {
                fragment.analytics.logOpenEvent(
                    item.contentName,
                    fragment.contentIdMapper.getContentId(item.listName)
                )
            }
            fragment.chooseViewModel.onChooseItem(item)
        }
    }

}
