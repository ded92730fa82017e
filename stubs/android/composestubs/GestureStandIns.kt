// Stand-ins for two Compose foundation gesture internals that c2/ActivationCoroutine.kt (variant 1) passes on to its
// gesture block, first and second; not the library's code.
package composestubs

abstract class FirstGestureValue
abstract class SecondGestureValue
