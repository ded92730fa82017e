package o9

/** o9.z_2 = kotlinx.coroutines.CoroutineScope. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
