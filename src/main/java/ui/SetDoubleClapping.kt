/*
 * Stores the double-clapping flag, then copies it into a non-null settings state.
 */
package ui

suspend fun SettingsViewModel.setDoubleClapping(doubleClapping: Boolean) {
    settingsRepository.setDoubleClapping(doubleClapping)
    settingsState.value = settingsState.value?.copy(isDoubleClapping = doubleClapping)
}
