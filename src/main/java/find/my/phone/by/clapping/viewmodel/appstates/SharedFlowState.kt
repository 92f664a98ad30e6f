package find.my.phone.by.clapping.viewmodel.appstates

/** What AdsViewModel.sharedFlow reports after a rewarded ad. */
sealed class SharedFlowState {
    /** The user earned the reward (content unlocked, reward counted). */
    object RewardEarned : SharedFlowState()

    /** The stored state was updated after the reward; screens reload it. */
    object Ready : SharedFlowState()
}
