package j8

import com.google.common.util.concurrent.AbstractFuture

/** j8.o_2 = a settable Guava future (AbstractFuture); l = setException. */
abstract class o_2 : AbstractFuture<Any?>() {
    fun l(error: Throwable): Boolean = setException(error)
}
