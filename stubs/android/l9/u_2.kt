// Stand-in for the drag-end callback over a shared offset that c2/ActivationCoroutine.kt (variant 4) builds; not the library's code.
package l9

class u_2(kind: Int, offset: Any?) { init { throw UnsupportedOperationException("stand-in") } }
