package o9

/** o9.v_2 = kotlinx.coroutines.CoroutineDispatcher. */
typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
