package u8

/** u8.f_2 = kotlin.coroutines.CoroutineContext.Element. */
typealias f_2 = kotlin.coroutines.CoroutineContext.Element
