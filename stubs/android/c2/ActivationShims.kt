@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Members that c2/ActivationCoroutine.kt calls in compiled form on real classes: Repo.activate with the coroutine's own
// continuation (the suspend call as compiled code makes it) and withFrameNanos (a stand-in) on the context's monotonicFrameClock; raw()
// the value a Result holds as the runtime hands it to invokeSuspend (the value, or its failure).
package c2

import app.cartv.tv.data.ActivateResult
import app.cartv.tv.data.Repo
import kotlin.coroutines.Continuation

/** repo.activate(code) called as compiled code calls it: with the continuation; returns the result or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun Repo.activate(code: String, continuation: Continuation<Any?>): Any? =
    (Repo::activate as (Repo, String, Continuation<Any?>) -> Any?)(this, code, continuation)

/** withFrameNanos(onFrame) in compiled form (stand-in: variant 7 runs in no job). */
fun androidx.compose.runtime.MonotonicFrameClock.withFrameNanos(onFrame: Any?, continuation: Continuation<*>): Any? =
    throw UnsupportedOperationException("stand-in")

/** The resumed value as compiled coroutine bodies see it: the value itself, or the Result.Failure that throwOnFailure throws. */
fun Result<Any?>.raw(): Any? = value
