package j8

/** j8.t() = a new settable Guava future (SettableFuture.create()). */
class t : o_2()
