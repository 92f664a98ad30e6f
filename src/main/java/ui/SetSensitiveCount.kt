package ui

suspend fun SettingsViewModel.setSensitiveCount(sensitiveCount: Int) = with(repository) {
    // Any Int is passed unchecked, including zero or negatives, to setLaunchCount.
    setLaunchCount(sensitiveCount)
    state.value = state.value?.copy(sensitiveCount = sensitiveCount)
}
