// Stand-ins for two Compose foundation gesture internals (d_2, q_2) that c2/ActivationCoroutine.kt (variant 1) passes on; not
// the library's code.
package e0

abstract class d_2
abstract class q_2
