package app.core

/**
 * Serves as a (ValueItem) -> Any? function that returns item.value unchanged.
 */
object ValueSelector : (ValueItem) -> Any? {
	override fun invoke(item: ValueItem): Any? {
		return item.value
	}
}
