package service

import find.my.phone.by.clapping.view.service.ServiceDetector
import app.util.ViewUtils

suspend fun ServiceDetector.restartDetector() {
    // Re-reads sensitivityIndex from the sensitivity level through ViewUtils.firstValue.
    sensitivityIndex = ViewUtils.firstValue(settingsRepository.observeSensitivityLevel())
}
