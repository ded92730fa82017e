package u0

/** u0.a_2 = androidx.compose.runtime.internal.ComposableLambda (a composable lambda held in a field). */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
