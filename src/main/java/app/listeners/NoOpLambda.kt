/*
 * Singleton () -> Unit whose invoke does nothing and returns Unit.
 */
package app.listeners

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
