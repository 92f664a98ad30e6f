package ui

suspend fun SettingsViewModel.setIsVibrationOpen(vibrationOpen: Boolean) = with(settingsRepository) {
    setIsVibrationOpen(vibrationOpen)
    // The safe call leaves a null state null, though the value is already stored.
    settingsState.value = settingsState.value?.copy(isVibrationOpen = vibrationOpen)
}
