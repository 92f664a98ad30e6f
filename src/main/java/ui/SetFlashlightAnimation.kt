/*
 * Stores the choice via setShowFlashlightAnimation, then mirrors it into isShowFlashlightAnimation
 * unless state is null.
 */
package ui

suspend fun SettingsViewModel.setFlashlightAnimation(flashlightAnimation: Boolean) = with(settingsRepository) {
    setShowFlashlightAnimation(flashlightAnimation)
    settingsState.value = settingsState.value?.copy(isShowFlashlightAnimation = flashlightAnimation)
}
