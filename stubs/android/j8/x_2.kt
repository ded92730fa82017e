package j8

/** j8.x_2 = Guava's ListenableFuture. */
typealias x_2 = com.google.common.util.concurrent.ListenableFuture<*>
