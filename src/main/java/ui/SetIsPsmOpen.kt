package ui

suspend fun SettingsViewModel.setIsPSMOpen(psmOpen: Boolean) = with(settingsRepository) {
    setIsPSMOpen(psmOpen)
    // The state copy runs only after setIsPSMOpen returns, so a thrown error leaves state
    // unchanged.
    settingsState.value = settingsState.value?.copy(isPsmOpen = psmOpen)
}
