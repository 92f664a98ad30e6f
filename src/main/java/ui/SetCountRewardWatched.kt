package ui

/**
 * Stores count, clears the cache, then flags countRewardWatched as true whatever count is.
 */
suspend fun SettingsViewModel.setCountRewardWatched(count: Int) = with(repository) {
    setSensitivityLevel(count)
    clearCache()
    state.value = state.value?.copy(countRewardWatched = true)
}
