/*
 * Stores the shownAcceptCamera flag, then mirrors it into the state unless state is null.
 */
package ui

suspend fun SettingsViewModel.setShownAcceptCamera(shownAcceptCamera: Boolean) = with(settingsRepository) {
    setShownAcceptCamera(shownAcceptCamera)
    settingsState.value = settingsState.value?.copy(isShownAcceptCamera = shownAcceptCamera)
}
