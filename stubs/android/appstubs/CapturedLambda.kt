// Stand-in for the app's lambda class over one captured value (kind selects its body): the drag-start callback that
// c2/ActivationCoroutine.kt (variant 4, the swipe seek's gesture) builds, the cancellation handler app/icons/DaysLeftLambda.kt
// (kind 6) forwards to; no job runs it.
package appstubs

class CapturedLambda(kind: Int, captured: Any?) : (Any?) -> Any? {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
