/*
 * Wraps one string as a ContentItem, printed as Text(text=...).
 */
package app.icons

data class TextValue(val text: String) : ContentItem {
    override fun toString(): String = "Text(text=$text)"
}
