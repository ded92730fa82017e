// Stand-in for a compiled lambda that c2/ActivationCoroutine.kt (variant 9) hands to a flow operator; not the library's code.
package m0

class p1_2(arity: Int, continuation: Any?, kind: Int) { init { throw UnsupportedOperationException("stand-in") } }
