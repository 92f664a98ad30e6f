/*
 * Adapts SettingsFragment.resetFlashlightSwitch to a () -> Unit bound to one fragment instance.
 */
package app.listeners

import find.my.phone.by.clapping.view.SettingsFragment

/** Bound function reference to [SettingsFragment.resetFlashlightSwitch]. */
class SettingsSwitchFalseReference(
    private val receiver: SettingsFragment,
) : () -> Unit {
    override fun invoke() = receiver.resetFlashlightSwitch()
}
