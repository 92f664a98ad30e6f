/*
 * Function object mapping any map entry to its value, ignoring the key.
 */
package app.core

object ValueSelector : (Map.Entry<*, *>) -> Any? {
	override fun invoke(item: Map.Entry<*, *>): Any? {
		return item.value
	}
}
