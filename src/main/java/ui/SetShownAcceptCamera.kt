package ui

suspend fun SettingsViewModel.setShownAcceptCamera(shownAcceptCamera: Boolean) = with(repository) {
    setFlashEnabled(shownAcceptCamera)
    // The state mirrors the stored flag only when state already holds a value.
    state.value = state.value?.copy(shownAcceptCamera = shownAcceptCamera)
}
