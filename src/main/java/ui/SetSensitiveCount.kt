package ui

suspend fun SettingsViewModel.setSensitiveCount(sensitiveCount: Int) = with(repository) {
    // Any Int is passed unchecked, including zero or negatives, to setLaunchCount.
    setSensitiveCount(sensitiveCount)
    settingsState.value = settingsState.value?.copy(sensitiveCount = sensitiveCount)
}
