// Stand-in for Kotlin's KotlinNothingValueException (internal to Kotlin), which c2/ActivationCoroutine.kt throws where a
// body that never returns does return.
package kotlinstubs

class KotlinNothingValueException : RuntimeException()
