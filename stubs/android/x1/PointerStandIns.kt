// Stand-ins for Compose pointer-input internals that c2/ActivationCoroutine.kt names: t0_2 the pointer scope of variant 1, q1_2.m
// a context key that variant 7 rejects; not the library's code, no job runs them.
package x1

abstract class t0_2

object q1_2 { val m: Any get() = throw UnsupportedOperationException("stand-in") }
