// Stand-in for the suspend bodies of Compose's gesture and mutator internals that c2/ActivationCoroutine.kt (variants 1, 10)
// launches (four captured values, its continuation, the body's index); not the library's code, no job runs it.
package c0

class LaunchCoroutine(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: kotlin.coroutines.Continuation<Any?>?, index: Int) :
    Function2<Any?, Any?, Any?> {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(receiver: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
