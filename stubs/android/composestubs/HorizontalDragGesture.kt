package composestubs

/**
 * Stand-ins for Compose foundation's detectHorizontalDragGestures as c2/ActivationCoroutine.kt (variant 4) runs it: the gesture
 * loop built from its callbacks, and the default callback it passes. Not the library's code, no job runs them.
 */
class HorizontalDragGesture(onDragStart: Any?, onDragEnd: Any?, onHorizontalDrag: Any?, defaultCallback: Any?, continuation: Any?) {
    init { throw UnsupportedOperationException("stand-in") }

    companion object {
        val defaultCallback: Any? get() = throw UnsupportedOperationException("stand-in")
    }
}
