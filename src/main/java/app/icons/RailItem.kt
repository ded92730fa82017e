/*
 * Immutable pair of key and label strings with data-class equality.
 */
package app.icons

data class RailItem(val key: String, val label: String)
