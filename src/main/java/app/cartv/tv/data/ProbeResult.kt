/*
 * One stream check's outcome; error and ms alias other fields.
 */
package app.cartv.tv.data

/** Результат проверки стрима. */
data class ProbeResult(val ok: Boolean, val failureClass: String?, val latencyMs: Long) {
    val error get() = failureClass
    val ms get() = latencyMs
}
