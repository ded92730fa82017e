package r2

/** r2.b_2 = androidx.compose.ui.unit.Density. */
typealias b_2 = androidx.compose.ui.unit.Density

/** a() = density (PlayerScreenKt.2.kt). */
fun b_2.a(): Float = density
