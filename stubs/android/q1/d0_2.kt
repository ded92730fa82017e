// Stand-in for Compose's PointerInputScope, the receiver of c2/ActivationCoroutine.kt's variant 4; not the library's code.
package q1

abstract class d0_2
