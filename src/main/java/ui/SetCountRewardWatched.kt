package ui

/**
 * Stores count and clears the cache (starts the 24-hour ad-free reward time), then shows both.
 */
suspend fun SettingsViewModel.setCountRewardWatched(count: Int) = with(settingsRepository) {
    setSensitivityLevel(count)
    clearCache()
    settingsState.value = settingsState.value?.copy(sensitivityLevel = count, isFirstlyStarted = isFirstLaunch())
}
