package ui

suspend fun SettingsViewModel.setFlashlightAnimation(flashlightAnimation: Boolean) = with(repository) {
    setAdsEnabled(flashlightAnimation)
    // If state is null, only the repository value changes and the UI keeps nothing.
    state.value = state.value?.copy(isFlashlightAnimationOnSelected = flashlightAnimation)
}
