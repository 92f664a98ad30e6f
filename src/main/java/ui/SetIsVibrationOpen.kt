package ui

suspend fun SettingsViewModel.setIsVibrationOpen(vibrationOpen: Boolean) = with(repository) {
    setOnboarded(vibrationOpen)
    // The safe call leaves a null state null, though setOnboarded has already stored the value.
    state.value = state.value?.copy(isVibrationOpen = vibrationOpen)
}
