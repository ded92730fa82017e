package r2

/** r2.i_2 = androidx.compose.ui.unit.IntRect (c2/ActivationCoroutine.kt builds one from a Rect's edges). */
typealias i_2 = androidx.compose.ui.unit.IntRect
