package ui

/**
 * Stores count and clears the cache (the ad-free reward time), then shows the count.
 */
suspend fun SettingsViewModel.setCountRewardWatched(count: Int) = with(settingsRepository) {
    setSensitivityLevel(count)
    clearCache()
    settingsState.value = settingsState.value?.copy(sensitivityLevel = count)
}
