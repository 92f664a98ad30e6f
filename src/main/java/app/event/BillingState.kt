/*
 * Immutable value grouping three strings, price, title and description, compared field by field.
 */
package app.event

data class BillingState(val price: String, val title: String, val description: String)
