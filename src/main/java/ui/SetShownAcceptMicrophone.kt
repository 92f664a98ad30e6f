/*
 * Calls onMicrophoneAccepted only for true, then stores the flag and mirrors it into a non-null
 * state.
 */
package ui

suspend fun SettingsViewModel.setShownAcceptMicrophone(shownAcceptMicrophone: Boolean) = with(settingsRepository) {
    if (shownAcceptMicrophone) {
        // The label makes the view model, not the with receiver, the call target.
        this@setShownAcceptMicrophone.onMicrophoneAccepted()
    }
    setShownAcceptMicrophone(shownAcceptMicrophone)
    settingsState.value = settingsState.value?.copy(isShownAcceptMicrophone = shownAcceptMicrophone)
}
