// Stand-in for a compiled lambda over a coroutine scope that c2/ActivationCoroutine.kt (variant 7) turns into a snapshot flow;
// not the library's code.
package b7

class g_2(kind: Int, scope: Any?) { init { throw UnsupportedOperationException("stand-in") } }
