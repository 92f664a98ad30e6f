/*
 * Adapts GameFragment.setSwitchFalse to a () -> Unit, calling it on the stored fragment each
 * invoke.
 */
package app.listeners

import find.my.phone.by.clapping.view.GameFragment

/** Bound function reference to [GameFragment.setSwitchFalse]. */
class GameSwitchReference(
    private val receiver: GameFragment,
) : () -> Unit {
    override fun invoke() = receiver.setSwitchFalse()
}
