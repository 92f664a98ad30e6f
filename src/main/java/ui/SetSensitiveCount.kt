package ui

suspend fun SettingsViewModel.setSensitiveCount(sensitiveCount: Int) = with(settingsRepository) {
    // Any Int is passed unchecked, including zero or negatives, to setSensitiveCount.
    setSensitiveCount(sensitiveCount)
    settingsState.value = settingsState.value?.copy(sensitiveCount = sensitiveCount)
}
