package ui

suspend fun SettingsViewModel.setShownAcceptMicrophone(shownAcceptMicrophone: Boolean) = with(repository) {
    // onMicrophoneAccepted runs only for true, and before the repository write.
    if (shownAcceptMicrophone) {
        this@setShownAcceptMicrophone.onMicrophoneAccepted()
    }
    setShownAcceptMicrophone(shownAcceptMicrophone)
    settingsState.value = settingsState.value?.copy(showAcceptMicrophone = shownAcceptMicrophone)
}
