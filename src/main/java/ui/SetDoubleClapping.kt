package ui

suspend fun SettingsViewModel.setDoubleClapping(doubleClapping: Boolean) {
    repository.setTrackingAllowed(doubleClapping)
    // The repository is written first; the state copy is skipped while state is null.
    state.value = state.value?.copy(isDoubleClapping = doubleClapping)
}
