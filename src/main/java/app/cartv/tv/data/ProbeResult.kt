package app.cartv.tv.data

/** Результат проверки стрима. */
data class ProbeResult(val ok: Boolean, val error: String?, val ms: Long)
