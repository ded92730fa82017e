// Stand-in for a compiled lambda class over one captured value (kind selects its body): the drag-start callback that
// c2/ActivationCoroutine.kt (variant 4) builds, the cancellation handler app/icons/DaysLeftLambda.kt (kind 6) forwards to; not
// the library's code, no job runs it.
package b9

class l_2(kind: Int, captured: Any?) : (Any?) -> Any? {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
