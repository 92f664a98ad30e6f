package ui

/**
 * Stores count and starts the 24-hour ad-free reward time, then shows both.
 */
suspend fun SettingsViewModel.setCountRewardWatched(count: Int) = with(settingsRepository) {
    setCountRewardWatched(count)
    startBlock24HourAds()
    settingsState.value = settingsState.value?.copy(sensitivityLevel = count, isFirstlyStarted = isBlock24HourAds())
}
