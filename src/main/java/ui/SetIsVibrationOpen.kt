package ui

suspend fun SettingsViewModel.setIsVibrationOpen(vibrationOpen: Boolean) = with(settingsRepository) {
    setOnboarded(vibrationOpen)
    // The safe call leaves a null state null, though setOnboarded has already stored the value.
    settingsState.value = settingsState.value?.copy(isVibrationOpen = vibrationOpen)
}
