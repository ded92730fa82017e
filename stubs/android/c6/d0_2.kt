// Stand-in for the keyed builder that callbacks/CallbackAdapter.kt fills (z puts, d builds) and hands on as an open-helper
// callback; not the library's code, no job runs it.
package c6

class d0_2(expectedKeys: Int, expectedValues: Int) {
    init { throw UnsupportedOperationException("stand-in") }
    fun z(key: Any?, value: Any?): d0_2 = throw UnsupportedOperationException("stand-in")
    fun d(): Any? = throw UnsupportedOperationException("stand-in")
}
