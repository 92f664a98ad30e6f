package ui

suspend fun SettingsViewModel.setIsPSMOpen(psmOpen: Boolean) = with(settingsRepository) {
    setSoundEnabled(psmOpen)
    // The state copy runs only after setSoundEnabled returns, so a thrown error leaves state
    // unchanged.
    settingsState.value = settingsState.value?.copy(isPsmOpen = psmOpen)
}
