// The one-argument callback that app/icons/HandlerPostCallback.kt implements under an invented name
// (callbacks.ValueCallback): a function of the value that returns its result.
package callbacks

typealias ValueCallback<T> = (T) -> Any
