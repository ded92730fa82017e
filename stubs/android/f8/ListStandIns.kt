// Stand-ins for Guava's ImmutableList (i0_2; j() its builder), ImmutableList.Builder (f0_2: a adds, f builds) and the built
// list (a1_2), as callbacks/CallbackAdapter.kt names them; not the library's code, no job runs them.
package f8

abstract class i0_2 : java.util.AbstractList<Any?>() {
    companion object {
        fun j(): f0_2 = throw UnsupportedOperationException("stand-in")
    }
}

abstract class f0_2 {
    abstract fun a(value: Any?): f0_2
    abstract fun f(): a1_2
}

abstract class a1_2 : i0_2()
