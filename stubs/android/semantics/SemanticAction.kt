// The Compose accessibility action (label and action) that app/media/session/TranslationDispatcher.kt reads under an
// invented name.
package semantics

typealias SemanticAction = androidx.compose.ui.semantics.AccessibilityAction<*>
