package app.cartv.tv.data

/** Typed result of a request. */
sealed interface MResult<out T> {
    /** A successful result carrying its value. */
    data class Ok<T>(val v: T) : MResult<T>

    /**
     * The failures below carry no payload; as MResult<Nothing> each one fits any MResult<T>
     * through out variance.
     */
    data object NotFound : MResult<Nothing>

    data object Slow : MResult<Nothing>

    data object Locked : MResult<Nothing>

    data object RateLimited : MResult<Nothing>

    data object LicenceRequired : MResult<Nothing>

    data object ReleaseExpired : MResult<Nothing>

    data object SearchExpired : MResult<Nothing>

    /** Failure with an error code. */
    data class Err(val code: Int) : MResult<Nothing>

    data object Unreachable : MResult<Nothing>
}
