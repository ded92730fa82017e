// Guava's ListenableFuture, which app/media/session/DispatchRunnable.kt cancels, reads and follows under an invented
// name.
package concurrent

typealias ObservableFuture = com.google.common.util.concurrent.ListenableFuture<*>
