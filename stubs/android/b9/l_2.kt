// Stand-in for the drag-start callback over a shared offset that c2/ActivationCoroutine.kt (variant 4) builds; not the library's code.
package b9

class l_2(kind: Int, offset: Any?) { init { throw UnsupportedOperationException("stand-in") } }
