package app.event

/**
 * Everything the settings, main (game), tutorial and sale screens show, read in one pass by
 * SettingsViewModel from repository.SettingsRepository (the stored setting behind each is given
 * here). Java callers that knew the fields only by position
 * (a..v) read them through these getters, in this order.
 */
data class SettingsState(
    val isMuted: Boolean = false,            // a: first start of listening still to come (the main screen starts it)
    val isStartService: Boolean = false,     // b: listening is on
    val isSoundEnabled: Boolean = false,     // c: vibration on
    val isTutorialShown: Boolean = false,    // d: flashlight on
    val isAdsEnabled: Boolean = false,       // e: power-saving mode on
    val isRatingShown: Boolean = false,      // f: vibration unlocked
    val isFlashEnabled: Boolean = false,     // g: flashlight unlocked
    val isPremiumActive: Boolean = false,    // h: themes unlocked
    val isOnboarded: Boolean = false,        // i: microphone permission asked before
    val isNotifyActive: Boolean = false,     // j: camera permission asked before
    val isLocked: Boolean = false,           // k: storage permission asked before
    val isTrackingAllowed: Boolean = false,  // l: vibration hint animation on
    val isDarkTheme: Boolean = false,        // m: flashlight hint animation on
    val deviceId: String = "",               // n: chosen vibration mode name
    val userName: String = "",               // o: chosen flashlight mode name
    val isLocationAllowed: Boolean = false,  // p: the camera is to be asked for (flash requested from the notification)
    val sensitivityLevel: Int = 0,           // q: rewarded ads watched for the sale offer
    val isFirstlyStarted: Boolean = false,   // r: 24-hour ad-free period running
    val isCancelledBuy: Boolean = false,     // s: no-ads purchase owned
    val vibrationType: Boolean = false,      // t: double clap on
    val tempSensitivityLevel: Int = 0,       // u: detection sensitivity
    val isClapEnabled: Boolean = false,      // v: show the sensitivity hand hint
)
