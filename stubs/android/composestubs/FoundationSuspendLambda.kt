// Stand-in for the compiled suspend lambdas of Compose foundation that c2/ActivationCoroutine.kt (variants 1, 10) launches
// (four captured values, its continuation, the body's index); not the library's code, no job runs it.
package composestubs

class FoundationSuspendLambda(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, index: Int) :
    Function2<Any?, Any?, Any?> {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(receiver: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
