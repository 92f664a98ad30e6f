package app.event

/**
 * Everything the settings, main (game), tutorial and sale screens show, read in one pass by
 * SettingsViewModel from repository.SettingsRepository (the stored setting behind each is given
 * here; most fields bear the settings store's name for it). Java callers that knew the fields
 * only by position (a..v) read them through these getters, in this order.
 */
data class SettingsState(
    val isFirstStartService: Boolean = false,        // a: first start of listening still to come (the main screen starts it)
    val isStartService: Boolean = false,             // b: listening is on
    val isVibrationOpen: Boolean = false,            // c: vibration on
    val isFlashlightOpen: Boolean = false,           // d: flashlight on
    val isPsmOpen: Boolean = false,                  // e: power-saving mode on
    val isRatingShown: Boolean = false,              // f: vibration unlocked
    val isFlashEnabled: Boolean = false,             // g: flashlight unlocked
    val isPremiumActive: Boolean = false,            // h: themes unlocked
    val isShownAcceptMicrophone: Boolean = false,    // i: microphone permission asked before
    val isShownAcceptCamera: Boolean = false,        // j: camera permission asked before
    val isShownAcceptStorage: Boolean = false,       // k: storage permission asked before
    val isShowVibrationAnimation: Boolean = false,   // l: vibration hint animation on
    val isShowFlashlightAnimation: Boolean = false,  // m: flashlight hint animation on
    val vibrationMode: String = "",                  // n: chosen vibration mode name
    val flashlightMode: String = "",                 // o: chosen flashlight mode name
    val isRequestCameraPermission: Boolean = false,  // p: the camera is to be asked for (flash requested from the notification)
    val sensitivityLevel: Int = 0,                   // q: rewarded ads watched for the sale offer
    val isFirstlyStarted: Boolean = false,           // r: 24-hour ad-free period running
    val isCancelledBuy: Boolean = false,             // s: no-ads purchase owned
    val isDoubleClapping: Boolean = false,           // t: double clap on
    val sensitiveCount: Int = 0,                     // u: detection sensitivity
    val isShowHandAnimation: Boolean = false,        // v: show the sensitivity hand hint
)
