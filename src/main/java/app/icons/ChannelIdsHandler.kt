/*
 * Wraps a chosen id in a PlayRequest with a null second field and the ids of every listed channel,
 * then hands it to the callback.
 */
package app.icons

import app.cartv.tv.data.Channel

class ChannelIdsHandler(private val callback: (PlayRequest) -> Unit, private val channels: List<Channel>, private val kind: Int) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> callback.invoke(PlayRequest(id, null, channels.map { it.id }))
            else -> callback.invoke(PlayRequest(id, null, channels.map { it.id }))
        }
    }
}
