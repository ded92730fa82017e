// Stand-in for Kotlin's KotlinNothingValueException (internal to Kotlin), which c2/ActivationCoroutine.kt throws where a
// body that never returns does return.
package actions

class p0_2 : RuntimeException()
