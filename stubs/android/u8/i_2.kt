package u8

/** u8.i_2.m = kotlin.coroutines.EmptyCoroutineContext. */
object i_2 { val m: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext }
