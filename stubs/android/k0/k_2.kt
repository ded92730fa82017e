// Stand-in for the flow operator (drop-like, with a compiled lambda) that c2/ActivationCoroutine.kt (variant 9) applies; not the
// library's code.
package k0

class k_2(flow: Any?, count: Int, lambda: Any?) { init { throw UnsupportedOperationException("stand-in") } }
