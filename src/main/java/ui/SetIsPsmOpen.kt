package ui

suspend fun SettingsViewModel.setIsPSMOpen(psmOpen: Boolean) = with(repository) {
    setSoundEnabled(psmOpen)
    // The state copy runs only after setSoundEnabled returns, so a thrown error leaves state
    // unchanged.
    state.value = state.value?.copy(isPsmOpen = psmOpen)
}
