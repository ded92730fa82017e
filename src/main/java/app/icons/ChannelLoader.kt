package app.icons

import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Categories
import app.cartv.tv.data.Repo

/**
 * Requires the data this load reads to already hold a channel for channelId; otherwise only
 * onChannelMissing runs.
 */
class ChannelLoader(
    private val repo: Repo,
    private val onChannelMissing: () -> Unit,
    private val viewModel: StreamPlayer,
    private val ready: MutableState<Boolean>,
    private val pending: PlayRequest,
    private val channelId: MutableState<String>,
) {
    fun load() {
        val channel = repo.channel(channelId.value)
        if (channel == null) {
            onChannelMissing()
            return
        }
        // A pending start stream only applies on the first load of its channel
        val startStream = if (!ready.value && channel.id == pending.startId) pending.streamId else null
        viewModel.channel = channel
        val meta = viewModel.repo.watchMeta("tv", channel.id, title = channel.name, genre = Categories.genreOf(channel))
        viewModel.watchMeta = meta
        // Throws if watchMeta returned null.
        viewModel.watchTracker.start(meta!!)
        var streams = viewModel.repo.dead.liveStreams(channel).filter { !viewModel.repo.skips.isSkipped(it.id) }
        // Move the requested start stream to the front of the list
        if (startStream != null) channel.streams.firstOrNull { it.id == startStream }
            ?.let { stream -> streams = listOf(stream) + streams.filter { it.id != startStream } }
        viewModel.streams = streams
        // Blocked only when no stream survived the filters and some of the channel's streams were
        // skipped (a stream is skipped when its source redirected to a blocked page).
        viewModel.blocked = streams.isEmpty() && channel.streams.any { viewModel.repo.skips.isSkipped(it.id) }
        viewModel.currentIndex = -1
        viewModel.streamCount.value = viewModel.streams.size
        viewModel.streamIndex.value = 0
        viewModel.retryPending = false
        viewModel.advanceStream()
        // Set last, so the pending start stream is ignored on every later load.
        ready.value = true
    }
}
