package m0

/** m0.y0_2 = androidx.compose.runtime.MutableState. */
typealias y0_2<T> = androidx.compose.runtime.MutableState<T>

/** setValue(value) = value = value (PlayerScreenKt.2.kt's setFlag). */
fun <T> y0_2<T>.setValue(value: T) {
    this.value = value
}
