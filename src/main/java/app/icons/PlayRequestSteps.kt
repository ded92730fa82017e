package app.icons

import app.cartv.tv.data.ChannelStep
import app.cartv.tv.data.Repo

/** PlayRequest in the order the screens build it: (channelId, streamId, ids). */
fun PlayRequest(channelId: String, streamId: String?, ids: List<String>): PlayRequest =
    PlayRequest(ids, channelId, streamId)

/** The channel the request opens with. */
val PlayRequest.channelId: String get() = startId

/** The channel after id in the request's list, wrapping at the end; id itself when the list is empty. */
fun PlayRequest.next(repo: Repo, id: String): String = step(id, 1)

/** The channel before id in the request's list, wrapping at the start. */
fun PlayRequest.previous(repo: Repo, id: String): String = step(id, -1)

private fun PlayRequest.step(id: String, delta: Int): String =
    ids.getOrNull(ChannelStep.index(ids.size, ids.indexOf(id), delta)) ?: id
