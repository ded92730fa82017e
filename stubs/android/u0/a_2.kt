package u0

/** u0.a_2 = androidx.compose.runtime.internal.ComposableLambda (a composable lambda held in a field). */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda

/** u0.a_2(key, tracked, block) = composableLambdaInstance: the composable lambda made of a block outside composition. */
fun a_2(key: Int, tracked: Boolean, block: Any): a_2 = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
