package service

import find.my.phone.by.clapping.view.service.ServiceDetector
import kotlinx.coroutines.flow.first

suspend fun ServiceDetector.restartDetector() {
    // Re-reads sensitivityIndex from the stored sensitivity level, kept within sensitivityLevels.
    sensitivityIndex = (settingsRepository.observeSensitivityLevel().first() ?: sensitivityIndex).coerceIn(sensitivityLevels.indices)
}
