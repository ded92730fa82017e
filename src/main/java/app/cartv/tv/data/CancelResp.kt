/*
 * Models a cancel response that carries two flags, ok and stopped.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode as false.
 */
@Serializable
data class CancelResp(val ok: Boolean = false, val stopped: Boolean = false)
