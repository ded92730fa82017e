// The one-argument function type that app/media/session/TranslationDispatcher.kt calls under an invented name.
package callbacks

typealias UnaryCallback = (Any?) -> Any?
