package app.icons

import kotlinx.coroutines.CoroutineScope

/** StreamPlayer's watch jobs as a launch block: PlayerMonitor of the kind (1 load timeout, 2 offline wait). */
@Suppress("UNUSED_PARAMETER")
fun PlayerWatchTask(player: StreamPlayer, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { PlayerMonitor(kind, player).run() }
