package app.cartv.tv.data

/** Выбор стримов для фоновой проверки. */
object ProbePlan {
    /** Сколько стримов проверять за один проход по умолчанию. */
    const val MAX = 30
    /** Не проверять один и тот же стрим чаще, чем раз в 6 ч. */
    const val STREAM_COOLDOWN_MS = 6 * 60 * 60 * 1000L
    const val CONCURRENCY = 2

    /**
     * running blocks overlapping passes. When lastRunAt is 0, the first pass is allowed once now
     * is at least 6 h.
     */
    fun canRun(now: Long, lastRunAt: Long, running: Boolean): Boolean =
        !running && now - lastRunAt >= RUN_EVERY_MS

    /** Проходы не чаще, чем раз в 6 ч. */
    const val RUN_EVERY_MS = 6 * 60 * 60 * 1000L
    /** Сколько недавних каналов брать в проход. */
    const val RECENT = 20

    /** Добавляет стрим, если ещё есть место, его нет в наборе и его кулдаун прошёл. */
    private fun selectAdd(into: LinkedHashMap<String, Stream>, max: Int, lastProbeAt: Map<String, Long>, now: Long, s: Stream) {
        if (into.size >= max || s.id in into) return
        val at = lastProbeAt[s.id]
        if (at != null && now - at < STREAM_COOLDOWN_MS) return
        into[s.id] = s
    }

    /**
     * Избранное, затем недавние, затем видимые каналы — без повторов. Сначала первые стримы всех каналов,
     * потом последние.
     */
    fun select(
        favs: Collection<String>,
        recent: List<String>,
        visible: List<String>,
        channels: Map<String, Channel>,
        lastProbeAt: Map<String, Long>,
        now: Long,
        max: Int = MAX,
    ): List<Stream> {
        // distinct() keeps each id at its first position, so a favorite that is also recent stays
        // in the favorites slot.
        val ids = (favs.toList() + recent.take(RECENT) + visible).distinct()
        val chans = ids.mapNotNull { channels[it] }

        val out = LinkedHashMap<String, Stream>()
        chans.mapNotNull { it.streams.firstOrNull() }
            .forEach { selectAdd(out, max, lastProbeAt, now, it) }
        // Last streams are considered only after every channel's first stream. For a one-stream
        // channel, its last stream is skipped as an already-added id.
        chans.mapNotNull { it.streams.asReversed().firstOrNull() }
            .forEach { selectAdd(out, max, lastProbeAt, now, it) }
        return out.values.toList()
    }
}
