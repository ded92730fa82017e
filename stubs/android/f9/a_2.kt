package f9

/** f9.a_2.K(value, min, max) = kotlin.ranges' coerceIn (ProgressAction.java). */
object a_2 {
    @JvmStatic fun K(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
