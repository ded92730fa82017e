// Stand-in for the (job, value) pair that c2/ActivationCoroutine.kt's last variant publishes per run; not the library's code.
package y0

class s_2(val a: o9.z0_2, val b: Any?)
