package composestubs

/**
 * Stand-in for Compose UI's SessionMutex.Session (internal): the job and value of one run, which c2/ActivationCoroutine.kt's
 * last variant (withSessionCancellingPrevious) publishes. Not the library's code.
 */
class SessionMutexSession(val job: coroutinestubs.CoroutineJob, val value: Any?)
