// Stand-in for the drag-end callback over the shared drag offset that c2/ActivationCoroutine.kt (variant 4, the swipe seek's
// gesture) builds; no job runs it.
package appstubs

class SwipeSeekDragEnd(kind: Int, offset: Any?) { init { throw UnsupportedOperationException("stand-in") } }
