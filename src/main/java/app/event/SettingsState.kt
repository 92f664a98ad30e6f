package app.event

/**
 * Everything the settings, main (game), tutorial and sale screens show, read in one pass by
 * SettingsViewModel. Java callers that knew the fields only by position (a..v) read them through
 * these getters, in this order.
 */
data class SettingsState(
    val isFirstServiceStart: Boolean = false,        // a: the main screen starts listening by itself
    val isServiceStart: Boolean = false,             // b: listening is on
    val isVibrationOpen: Boolean = false,            // c
    val isFlashlightOpen: Boolean = false,           // d
    val isPsmOpen: Boolean = false,                  // e: power-saving mode
    val isVibrationUnlocked: Boolean = false,        // f
    val isFlashlightUnlocked: Boolean = false,       // g
    val isThemeUnlocked: Boolean = false,            // h
    val showAcceptMicrophone: Boolean = false,       // i: the microphone was asked for before
    val isRequestCameraPermission: Boolean = false,  // j: the camera was asked for before
    val shownAcceptCamera: Boolean = false,          // k
    val isVibrationAnimationOnSelected: Boolean = false,   // l
    val isFlashlightAnimationOnSelected: Boolean = false,  // m
    val vibrationTitle: String = "",                 // n
    val flashlightTitle: String = "",                // o
    val checkFlashlightAccess: Boolean = false,      // p: the flashlight is on, so the camera must be allowed
    val countRewardWatched: Int = 0,                 // q
    val isBlock24HourAds: Boolean = false,           // r
    val isPurchased: Boolean = false,                // s
    val isDoubleClapping: Boolean = false,           // t
    val sensitiveCount: Int = 0,                     // u
    val showHandAnimation: Boolean = false,          // v
)
