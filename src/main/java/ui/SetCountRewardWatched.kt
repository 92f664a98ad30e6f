package ui

/**
 * Stores how many rewarded ads of the sale offer were watched, then shows that count.
 */
suspend fun SettingsViewModel.setCountRewardWatched(count: Int) = with(repository) {
    setCountRewardWatched(count)
    settingsState.value = settingsState.value?.copy(countRewardWatched = count)
}
