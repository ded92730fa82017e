package t9

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** t9.c_2 = kotlinx.coroutines' ContextScope (internal): the scope over a context that CoroutineScope(context) makes. */
class c_2(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString() = "CoroutineScope(coroutineContext=$coroutineContext)"
}
